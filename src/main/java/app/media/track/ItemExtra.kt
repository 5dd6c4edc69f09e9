/*
 * Holds a key and value pair of strings. key can be reassigned, while value is fixed at
 * construction, and text returns value. Equality and hashing use both strings, so reassigning key
 * changes the hash of an instance already stored in a hash set or used as a map key.
 */
package app.media.track

import app.core.builder.secure.SecureBuilders
import app.core.text.secure.strings.SecureStrings

class ItemExtra(
    var key: String = "",
    val value: String = "",
) {
    val text: String get() = value

    override fun equals(other: Any?): Boolean {
        return this === other || other is ItemExtra && key == other.key && value == other.value
    }

    override fun hashCode(): Int = key.hashCode() * 31 + value.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(SecureStrings.decode(byteArrayOf(), 130)).append(key)
            .append(SecureStrings.decode(byteArrayOf(), 173)).append(value)
        return SecureBuilders.buildWithSuffix(byteArrayOf(), 109, builder)
    }
}
