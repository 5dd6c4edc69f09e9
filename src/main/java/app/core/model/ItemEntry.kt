/*
 * Gson model for one item record, with the short JSON keys t, n, a and v filling type, name,
 * amount and value, and defaults used when a key is absent; toString passes its built text to
 * HashUtils.
 */
package app.core.model

import com.google.gson.annotations.SerializedName
import app.util.strings.decoder.ByteStringDecoder
import app.util.text.builder.HashUtils

data class ItemEntry(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val amount: Int = 0,
    @SerializedName("v") val value: Int = 0
) {
    /**
     * Fields are appended in the order type, name, amount, value, and a null name is appended as
     * the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 100)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 52))
            .append(name)
            .append(ByteStringDecoder.decode(byteArrayOf(), 124))
            .append(amount)
            .append(ByteStringDecoder.decode(byteArrayOf(), 202))
            .append(value)
        return HashUtils.buildWithSuffix(byteArrayOf(-86), 131, builder)
    }
}
