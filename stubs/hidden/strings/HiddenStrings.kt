// Shared placeholder for hidden strings: decodes nothing; gives the bytes read as ISO-8859-1, then '#' and the key.
package hidden.strings

object HiddenStrings {
    @JvmStatic fun placeholder(bytes: ByteArray, key: Int): String = String(bytes, Charsets.ISO_8859_1) + "#" + key
    @JvmStatic fun placeholder(bytes: ByteArray, key: String): String = String(bytes, Charsets.ISO_8859_1) + "#" + key
}
