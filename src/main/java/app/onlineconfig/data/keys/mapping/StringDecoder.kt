/*
 * Looks up a string value for a key string and returns null for any key it does not recognise.
 * decode hashes the key and jumps to the one branch with that constant. It confirms the key by
 * comparing it with a string built by one of two imported decoders. It then rebuilds the value
 * from a byte array with the private unchain helper, which reverses a chained xor in place.
 * Nothing is cached, so every lookup repeats both the comparison decode and the unchain step.
 */
package app.onlineconfig.data.keys.mapping

import app.util.text.codec.bytes.ByteStringDecoder
import shared.text.TextCharsets
import strings.codec.SeededStringDecoder

/**
 * Declares no fields, so lookups share no mutable state; each byteArrayOf literal passed to
 * unchain is a new array made on that call, so the in-place edits in unchain never carry over
 * between calls.
 */
object StringDecoder {

    // Decodes these strings once when the object is loaded; the results are not kept.
    init {
        // The calls alternate between ByteStringDecoder and SeededStringDecoder, each given an
        // array and an int. They run once, in this order, when the object is first used, which is
        // before the body of any decode call. Since their return values are dropped, reordering or
        // removing them can matter only if those decoders keep state of their own.
        ByteStringDecoder.decode(byteArrayOf(), 192)
        SeededStringDecoder.decode(byteArrayOf(22), 112)
        ByteStringDecoder.decode(byteArrayOf(), 229)
        SeededStringDecoder.decode(byteArrayOf(65), 41)
        SeededStringDecoder.decode(byteArrayOf(103), 14)
        ByteStringDecoder.decode(byteArrayOf(), 139)
        ByteStringDecoder.decode(byteArrayOf(), 69)
        SeededStringDecoder.decode(byteArrayOf(-102), 246)
        ByteStringDecoder.decode(byteArrayOf(), 177)
        SeededStringDecoder.decode(byteArrayOf(92), 50)
        SeededStringDecoder.decode(byteArrayOf(13), 98)
        ByteStringDecoder.decode(byteArrayOf(), 36)
        SeededStringDecoder.decode(byteArrayOf(15), 126)
        SeededStringDecoder.decode(byteArrayOf(25), 107)
        ByteStringDecoder.decode(byteArrayOf(), 8)
        ByteStringDecoder.decode(byteArrayOf(), 181)
        SeededStringDecoder.decode(byteArrayOf(109), 24)
        ByteStringDecoder.decode(byteArrayOf(), 76)
        ByteStringDecoder.decode(byteArrayOf(), 154)
        SeededStringDecoder.decode(byteArrayOf(118), 14)
        ByteStringDecoder.decode(byteArrayOf(), 223)
        SeededStringDecoder.decode(byteArrayOf(-57), 189)
        ByteStringDecoder.decode(byteArrayOf(), 150)
        SeededStringDecoder.decode(byteArrayOf(-53, -6), 169)
        SeededStringDecoder.decode(byteArrayOf(), 148)
        SeededStringDecoder.decode(byteArrayOf(-34, -17), 186)
        SeededStringDecoder.decode(byteArrayOf(9, 56), 108)
        SeededStringDecoder.decode(byteArrayOf(), 28)
        SeededStringDecoder.decode(byteArrayOf(-38, -21), 189)
        SeededStringDecoder.decode(byteArrayOf(), 197)
        ByteStringDecoder.decode(byteArrayOf(), 28)
        SeededStringDecoder.decode(byteArrayOf(), 70)
        ByteStringDecoder.decode(byteArrayOf(), 222)
        SeededStringDecoder.decode(byteArrayOf(0, 51), 97)
        SeededStringDecoder.decode(byteArrayOf(-100, -82), 254)
        ByteStringDecoder.decode(byteArrayOf(), 64)
        SeededStringDecoder.decode(byteArrayOf(78, 124), 42)
        SeededStringDecoder.decode(byteArrayOf(), 197)
        ByteStringDecoder.decode(byteArrayOf(), 7)
        SeededStringDecoder.decode(byteArrayOf(91, 105), 60)
        ByteStringDecoder.decode(byteArrayOf(), 247)
        SeededStringDecoder.decode(byteArrayOf(15, 58), 110)
        SeededStringDecoder.decode(byteArrayOf(), 203)
        ByteStringDecoder.decode(byteArrayOf(), 195)
        SeededStringDecoder.decode(byteArrayOf(), 145)
        SeededStringDecoder.decode(byteArrayOf(), 29)
    }

    /**
     * Returns the value for key, or null when no branch accepts it. At most one comparison string
     * and one unchain result are built per call.
     */
    fun decode(key: String): String? {
        // Switching on the key's String.hashCode narrows the lookup to a single branch without
        // decoding every candidate key first. Each constant appears in only one branch, so the
        // order of branches does not change which one runs.
        when (key.hashCode()) {
            // Equal hashes do not prove equal strings, so each branch also checks full equality
            // against a freshly decoded key. If that check fails, the branch ends without
            // returning and control drops to the null at the end rather than trying any other
            // branch.
            3087 -> if (key == SeededStringDecoder.decode(byteArrayOf(), 67)) {
                return unchain(byteArrayOf(), 7, 16)
            }

            3088 -> if (key == SeededStringDecoder.decode(byteArrayOf(68, 118), 38)) {
                return unchain(byteArrayOf(), 4, 93)
            }

            3118 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 11)) {
                return unchain(byteArrayOf(), 11, 218)
            }

            3119 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 210)) {
                return unchain(byteArrayOf(), 3, 31)
            }

            3149 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 215)) {
                return unchain(byteArrayOf(), 7, 232)
            }

            3150 -> if (key == SeededStringDecoder.decode(byteArrayOf(), 198)) {
                return unchain(byteArrayOf(), 3, 255)
            }

            3180 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 253)) {
                return unchain(byteArrayOf(), 6, 123)
            }

            3181 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 41)) {
                return unchain(byteArrayOf(), 3, 62)
            }

            3211 -> if (key == SeededStringDecoder.decode(byteArrayOf(65, 112), 39)) {
                return unchain(byteArrayOf(), 14, 242)
            }

            3212 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 22)) {
                return unchain(byteArrayOf(), 4, 88)
            }

            3242 -> if (key == SeededStringDecoder.decode(byteArrayOf(), 2)) {
                return unchain(byteArrayOf(), 11, 109)
            }

            3243 -> if (key == SeededStringDecoder.decode(byteArrayOf(), 205)) {
                return unchain(byteArrayOf(), 3, 117)
            }

            3273 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 78)) {
                return unchain(byteArrayOf(), 13, 40)
            }

            3304 -> if (key == SeededStringDecoder.decode(byteArrayOf(), 95)) {
                return unchain(byteArrayOf(), 14, 176)
            }

            3335 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 120)) {
                return unchain(byteArrayOf(), 9, 186)
            }

            3366 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 145)) {
                return unchain(byteArrayOf(), 4, 108)
            }

            3397 -> if (key == SeededStringDecoder.decode(byteArrayOf(81, 96), 61)) {
                return unchain(byteArrayOf(), 2, 46)
            }

            3428 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 33)) {
                return unchain(byteArrayOf(), 6, 171)
            }

            // Constants 101 through 122 form one run of consecutive hash values. Like every other
            // branch, each of them is still confirmed by full string equality before its value is
            // built.
            101 -> if (key == SeededStringDecoder.decode(byteArrayOf(119), 18)) {
                return unchain(byteArrayOf(), 8, 240)
            }

            102 -> if (key == SeededStringDecoder.decode(byteArrayOf(-87), 207)) {
                return unchain(byteArrayOf(), 11, 222)
            }

            103 -> if (key == SeededStringDecoder.decode(byteArrayOf(-34), 185)) {
                return unchain(byteArrayOf(), 13, 53)
            }

            104 -> if (key == SeededStringDecoder.decode(byteArrayOf(-92), 204)) {
                return unchain(byteArrayOf(), 8, 239)
            }

            105 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 226)) {
                return unchain(byteArrayOf(), 10, 49)
            }

            106 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 45)) {
                return unchain(byteArrayOf(), 8, 86)
            }

            107 -> if (key == SeededStringDecoder.decode(byteArrayOf(-60), 175)) {
                return unchain(byteArrayOf(), 12, 238)
            }

            108 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 233)) {
                return unchain(byteArrayOf(), 13, 107)
            }

            109 -> if (key == SeededStringDecoder.decode(byteArrayOf(20), 121)) {
                return unchain(byteArrayOf(), 13, 215)
            }

            110 -> if (key == SeededStringDecoder.decode(byteArrayOf(90), 52)) {
                return unchain(byteArrayOf(), 8, 177)
            }

            111 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 205)) {
                return unchain(byteArrayOf(), 12, 169)
            }

            112 -> if (key == SeededStringDecoder.decode(byteArrayOf(-1), 143)) {
                return unchain(byteArrayOf(), 12, 102)
            }

            113 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 84)) {
                return unchain(byteArrayOf(), 10, 179)
            }

            114 -> if (key == SeededStringDecoder.decode(byteArrayOf(62), 76)) {
                return unchain(byteArrayOf(), 14, 195)
            }

            115 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 23)) {
                return unchain(byteArrayOf(), 11, 245)
            }

            116 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 227)) {
                return unchain(byteArrayOf(), 10, 252)
            }

            117 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 64)) {
                return unchain(byteArrayOf(), 8, 117)
            }

            118 -> if (key == SeededStringDecoder.decode(byteArrayOf(-89), 209)) {
                return unchain(byteArrayOf(), 11, 207)
            }

            119 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 45)) {
                return unchain(byteArrayOf(), 13, 149)
            }

            120 -> if (key == SeededStringDecoder.decode(byteArrayOf(-77), 203)) {
                return unchain(byteArrayOf(), 6, 190)
            }

            121 -> if (key == SeededStringDecoder.decode(byteArrayOf(56), 65)) {
                return unchain(byteArrayOf(), 9, 97)
            }

            122 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 17)) {
                return unchain(byteArrayOf(), 11, 171)
            }

            // Constants 3056 through 3064 are a second consecutive run. The other four-digit
            // constants above step mostly by 1 and 31 but are handled in exactly the same way.
            3056 -> if (key == SeededStringDecoder.decode(byteArrayOf(-97, -82), 254)) {
                return unchain(byteArrayOf(), 9, 211)
            }

            3057 -> if (key == SeededStringDecoder.decode(byteArrayOf(-44, -26), 181)) {
                return unchain(byteArrayOf(), 3, 131)
            }

            3058 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 96)) {
                return unchain(byteArrayOf(), 3, 28)
            }

            3059 -> if (key == SeededStringDecoder.decode(byteArrayOf(-37, -17), 186)) {
                return unchain(byteArrayOf(), 5, 110)
            }

            3060 -> if (key == SeededStringDecoder.decode(byteArrayOf(), 7)) {
                return unchain(byteArrayOf(), 4, 66)
            }

            3061 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 242)) {
                return unchain(byteArrayOf(), 5, 71)
            }

            3062 -> if (key == SeededStringDecoder.decode(byteArrayOf(), 208)) {
                return unchain(byteArrayOf(), 5, 155)
            }

            3063 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 156)) {
                return unchain(byteArrayOf(), 6, 191)
            }

            3064 -> if (key == ByteStringDecoder.decode(byteArrayOf(), 149)) {
                return unchain(byteArrayOf(), 8, 244)
            }
        }
        // Reached when the hash matches no constant, or when it matches one but the equality check
        // fails. The if in each branch has no else, and the when is used as a statement.
        return null
    }

    // Undoes the chained xor from the last index down to 1, then xors the first byte with the seed.
    private fun unchain(bytes: ByteArray, last: Int, seed: Int): String {
        // Requires last to be less than bytes.size and the array to be non-empty, since the loop
        // reads bytes[last] and the final step writes bytes[0]. With last = 0 the loop body never
        // runs and only the seed step applies.
        var index = last
        // Walking from the top index down matters. Each bytes[previous] is read before it is
        // itself rewritten, so every byte is xored with the original byte before it. Walking
        // upward would instead xor with values that were already changed.
        while (index >= 1) {
            val current = bytes[index]
            val previous = index - 1
            // Worked example: bytes [5, 6, 3], last 2, seed 9. At index 2, 3 xor 6 gives 5, so the
            // array is [5, 6, 5]. At index 1, 6 xor 5 gives 3, so it is [5, 3, 5]. The seed step
            // then makes index 0 equal to 9 xor 5, which is 12, giving [12, 3, 5].
            bytes[index] = (current.toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        // seed.toByte keeps only the low 8 bits, so seeds from 128 to 255 become negative bytes.
        // For example, 255 becomes -1, all bits set, which flips every bit of bytes[0]. Seeds
        // below 128 keep their value.
        bytes[0] = (seed.toByte().toInt() xor bytes[0].toInt()).toByte()
        // The string is built from the array after it has been changed in place, using the charset
        // held in TextCharsets.DEFAULT, so the caller's array is left holding the rebuilt bytes.
        return String(bytes, TextCharsets.DEFAULT)
    }
}
