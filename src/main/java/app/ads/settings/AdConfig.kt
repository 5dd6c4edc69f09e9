/*
 * Supplies Gson with the JSON name for each field by reading the field's ConfigKey annotation,
 * imported here as ImageTextTemplateBinding. The annotation's value is matched against several
 * tables of constant strings and against StringDecoder, and the first non-null result becomes the
 * name. A field falls back to its own name when it has no such annotation or when no lookup
 * matches.
 */
package app.ads.settings

import app.onlineconfig.data.keys.mapping.StringDecoder
import app.ads.settings.ConfigKey as ImageTextTemplateBinding
import app.strings.StringCipher
import app.text.TextCipher
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AdConfig : FieldNamingStrategy {

    override fun translateName(f: Field): String {
        val an: Array<Annotation?> = f.declaredAnnotations
        // An annotation whose lookups all yield null does not end the search; the loop moves on to
        // the next annotation.
        for (a in an) {
            if (a != null) {
                if (a is ImageTextTemplateBinding) {
                    val value = a.value
                    // Each lookup is tried in turn; the field name is used when none matches
                    val b = when (value) {
                        StringCipher.decrypt(byteArrayOf(), 26) -> unchain(byteArrayOf(), 12, 103)
                        TextCipher.decode(byteArrayOf(), 156) -> unchain(byteArrayOf(), 10, 220)
                        StringCipher.decrypt(byteArrayOf(), 84) -> unchain(byteArrayOf(), 9, 123)
                        StringCipher.decrypt(byteArrayOf(), 75) -> unchain(byteArrayOf(), 10, 185)
                        else -> null
                    }
                        ?: StringDecoder.decode(value)
                        ?: when (value) {
                            StringCipher.decrypt(byteArrayOf(), 227) -> unchain(byteArrayOf(), 8, 84)
                            TextCipher.decode(byteArrayOf(), 26) -> unchain(byteArrayOf(), 13, 10)
                            StringCipher.decrypt(byteArrayOf(), 164) -> unchain(byteArrayOf(), 8, 208)
                            else -> null
                        }
                        ?: when (value) {
                            TextCipher.decode(byteArrayOf(), 77) -> unchain(byteArrayOf(), 10, 105)
                            TextCipher.decode(byteArrayOf(), 195) -> unchain(byteArrayOf(), 6, 205)
                            else -> null
                        }
                        ?: when (value) {
                            TextCipher.decode(byteArrayOf(), 103) -> unchain(byteArrayOf(), 7, 165)
                            TextCipher.decode(byteArrayOf(), 95) -> unchain(byteArrayOf(), 8, 60)
                            else -> null
                        }
                    if (b != null)
                        return b
                }
            }
        }
        // Reached when no annotation produced a name.
        return f.name
    }

    /**
     * Undoes the chained XOR of an inlined string constant, from [lastIndex] down to 1,
     * then XORs the first byte with [key].
     */
    private fun unchain(bytes: ByteArray, lastIndex: Int, key: Int): String {
        // The loop runs downward so each byte is XORed with its left neighbour before that
        // neighbour changes. For example, with bytes [a,b,c] and lastIndex 2, the result is
        // [a^key, b^a, c^b]. The array is overwritten in place, and lastIndex must be below
        // bytes.size.
        var i = lastIndex
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
