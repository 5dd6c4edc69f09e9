/*
 * Mutable address and phone fields, each optional when constructing the record.
 */
package app.model2

data class AddressRecord(
    var name: String = "",
    var street: String = "",
    var city: String = "",
    var region: String = "",
    var postalCode: String = "",
    var country: String = "",
    var phone: String = ""
)
