/*
 * UTF-8 exposed through @JvmField, so Java reads a static field with no getter.
 */
package shared.text

import java.nio.charset.Charset

object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
