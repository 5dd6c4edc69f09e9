/*
 * A response body type with no fields. Any two instances are equal, and hashing and toString work
 * only from fixed constants.
 */
package app.model.store.remote.dto

import app.core.builder.secure.SecureBuilders
import strings.cipher.TextCipher

class CleanDbResult {

    override fun hashCode(): Int {
        // Each step adds 0 * 31, so result through result4 all stay 0. The returned hash is
        // 0L.hashCode(), which is 0, for every instance.
        val result = 0 * 31
        val result2 = result + 0 * 31
        val result3 = result2 + 0 * 31
        val result4 = result3 + 0 * 31
        return result4 + 0L.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CleanDbResult
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The values written here are fixed at 0, null, null and 0L, because the class has no
        // state to report.
        SecureBuilders.appendIntField(byteArrayOf(), 5, builder, 0)
        SecureBuilders.appendObjectField(byteArrayOf(), 221, builder, null)
        SecureBuilders.appendStringField(byteArrayOf(), 200, builder, null)
        val builder1 = builder.append(TextCipher.decode(byteArrayOf(), 224)).append(0L)
        return SecureBuilders.buildWithSuffix(byteArrayOf(), 203, builder1)
    }
}
