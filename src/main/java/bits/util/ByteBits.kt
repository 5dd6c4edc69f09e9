/*
 * The byte is sign-extended before the AND, so byte -1 with mask 0xFF yields 255, not -1.
 */
package bits.util

/** 字节按位与（取无符号值） */
object ByteBits {
    @JvmStatic
    fun mask(b: Byte, mask: Int): Int = b.toInt() and mask
}
