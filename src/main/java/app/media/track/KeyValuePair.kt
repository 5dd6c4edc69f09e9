/*
 * Wraps a response-style result made of an Int code, an optional message and an optional payload
 * of type T. value, target, data and fragment all return the same payload, and title returns
 * message. isSuccess looks only at the code, so code 0 counts as success even when payload is
 * null.
 */
package app.media.track

import app.core.builder.secure.SecureBuilders
import app.core.text.secure.strings.SecureStrings
import strings.cipher.TextCipher

class KeyValuePair<T>(
    var code: Int,
    var message: String? = null,
    var payload: T? = null,
) {

    companion object

    val value: T? get() = payload

    val target: T? get() = payload

    val data: T? get() = payload

    val fragment: T? get() = payload

    val title: String? get() = message

    val isSuccess: Boolean
        /**
         * Gives the JVM getter the name isSuccess, which Java callers use.
         */
        @JvmName("isSuccess") get() {
            return code == 0
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // T is erased at runtime. Two pairs with the same code and message and null payloads
        // compare equal whatever their type arguments.
        if (other !is KeyValuePair<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from code, so a pair with code 5 and no message or payload hashes to (5 * 31 + 0)
        // * 31 + 0 = 4805.
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return SecureBuilders.appendValueAndBuild(
            StringBuilder()
                .append(SecureStrings.decode(byteArrayOf(), 155)).append(code)
                .append(TextCipher.decode(byteArrayOf(), 247))
                .append(message).append(TextCipher.decode(byteArrayOf(), 104)),
            payload, ')'
        )
    }

}
