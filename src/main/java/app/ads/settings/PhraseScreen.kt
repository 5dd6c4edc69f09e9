/*
 * Holds one block of settings, each stored as raw text or as a list of MediaTemplateBinding
 * entries, with defaults set where each field is declared. Numeric views of the text fields are
 * built lazily: most go through ValueCache delegates, each pairing a parse Callable with a default
 * source, and eNumber and MediaTemplateBinding.cachedIndex keep their own -1 sentinel caches. The
 * match methods compare a private or read-only text field against a fixed constant. The caches and
 * delegates are transient, so Gson, which skips transient fields by default, leaves them out of
 * the serialized form.
 */
package app.ads.settings

import app.common.delegate.ValueCache
import app.core.internal.common.StringDecoder
import app.core.text.BuilderDecoder
import com.google.gson.annotations.SerializedName
import app.ads.settings.Clock as FallbackValue
import java.util.concurrent.Callable
import strings.crypt.StringDecryptor

/**
 * Setters are private, so in the shown code only this class writes these fields after
 * construction.
 */
class PhraseScreen {

    /**
     * The raw value behind both eNumber and the WeightedPool default, so an edit here changes
     * both.
     */
    @field:ConfigKey("e")
    var eText: String? = StringDecoder.decode(byteArrayOf(), 88)
        private set

    /**
     * The binding lists stay null until filled, so readers must handle null as well as empty.
     */
    @field:ConfigKey("n")
    var names: List<MediaTemplateBinding>? = null
        private set

    @field:ConfigKey("i")
    var iList: List<MediaTemplateBinding>? = null
        private set

    @field:ConfigKey("m")
    var mList: List<MediaTemplateBinding>? = null
        private set

    @field:ConfigKey("h")
    var hList: List<MediaTemplateBinding>? = null
        private set

    @field:ConfigKey("l")
    var lList: List<MediaTemplateBinding>? = null
        private set

    @field:ConfigKey("f2")
    var f2List: List<MediaTemplateBinding>? = null
        private set

    @field:ConfigKey("j")
    var jList: List<MediaTemplateBinding>? = null
        private set

    @field:ConfigKey("f")
    private var fText: String? = ""

    @field:ConfigKey("g")
    var gText: String? = ""
        private set

    @field:ConfigKey("k")
    var kText: String? = StringDecoder.decode(byteArrayOf(), 32)
        private set

    @field:ConfigKey("r")
    var rText: String? = null
        private set

    @field:ConfigKey("a4")
    var a4Text: String? = StringDecoder.decode(byteArrayOf(), 243)
        private set

    @field:ConfigKey("a5")
    var a5Text: String? = StringDecryptor.decrypt(byteArrayOf(), 182)
        private set

    @field:ConfigKey("a6")
    var a6Text: String? = StringDecryptor.decrypt(byteArrayOf(), 187)
        private set

    @field:ConfigKey("a7")
    var a7Text: String? = StringDecryptor.decrypt(byteArrayOf(), 178)
        private set

    @field:ConfigKey("a8")
    var a8Text: String? = StringDecryptor.decrypt(byteArrayOf(), 207)
        private set

    @field:ConfigKey("a9")
    var a9Text: String? = StringDecryptor.decrypt(byteArrayOf(), 160)
        private set

    @field:ConfigKey("s")
    var sText: String? = StringDecoder.decode(byteArrayOf(), 41)
        private set

    @field:ConfigKey("t")
    var tText: String? = StringDecoder.decode(byteArrayOf(), 174)
        private set

    @field:ConfigKey("u")
    var uText: String? = StringDecryptor.decrypt(byteArrayOf(), 22)
        private set

    @field:ConfigKey("v")
    var vText: String? = StringDecryptor.decrypt(byteArrayOf(), 223)
        private set

    @field:ConfigKey("w")
    var wText: String? = StringDecoder.decode(byteArrayOf(), 114)
        private set

    @field:ConfigKey("x")
    var xText: String? = StringDecryptor.decrypt(byteArrayOf(), 223)
        private set

    /**
     * Private with no accessor: the value is seen outside only through yMatches.
     */
    @field:ConfigKey("y")
    private var yText: String? = StringDecoder.decode(byteArrayOf(), 137)

    @field:ConfigKey("z")
    private var zText: String? = StringDecoder.decode(byteArrayOf(), 51)

    @field:ConfigKey("a1")
    var a1Text: String? = StringDecryptor.decrypt(byteArrayOf(), 133)
        private set

    @field:ConfigKey("b1")
    var b1Text: String? = StringDecoder.decode(byteArrayOf(), 216)
        private set

    @field:ConfigKey("c1")
    var c1Text: String? = ""
        private set

    /**
     * Typed non-null, unlike most fields here, so d1Number can parse it without a null check.
     */
    @field:ConfigKey("d1")
    var d1Text: String = StringDecryptor.decrypt(byteArrayOf(), 175)
        private set

    @field:ConfigKey("e1")
    var e1Text: String = StringDecoder.decode(byteArrayOf(), 143)
        private set

    @field:ConfigKey("f1")
    var f1Text: String? = StringDecryptor.decrypt(byteArrayOf(), 163)
        private set

    @field:ConfigKey("g1")
    var g1Text: String? = ""
        private set

    @field:ConfigKey("h1")
    var h1Text: String? = StringDecryptor.decrypt(byteArrayOf(), 31)
        private set

    @field:ConfigKey("i1")
    var i1Text: String? = StringDecoder.decode(byteArrayOf(), 235)
        private set

    @field:ConfigKey("j1")
    var j1Text: String? = StringDecoder.decode(byteArrayOf(), 79)
        private set

    @field:ConfigKey("a2")
    var a2Text: String? = StringDecoder.decode(byteArrayOf(), 35)
        private set

    @field:ConfigKey("a3")
    var a3Text: String? = StringDecoder.decode(byteArrayOf(), 246)
        private set

    @field:ConfigKey("b2")
    var b2Text: String? = StringDecryptor.decrypt(byteArrayOf(), 125)
        private set

    @field:ConfigKey("c2")
    var c2Text: String? = StringDecryptor.decrypt(byteArrayOf(), 141)
        private set

    @field:ConfigKey("d2")
    var d2Text: String? = StringDecryptor.decrypt(byteArrayOf(), 89)
        private set

    @field:ConfigKey("e2")
    var e2Text: String? = StringDecryptor.decrypt(byteArrayOf(), 183)
        private set

    @field:ConfigKey("g2")
    private var g2Text: String? = StringDecoder.decode(byteArrayOf(), 162)

    @field:ConfigKey("q")
    var query: String? = null
        private set

    @field:ConfigKey("o")
    var oText: String? = null
        private set

    @field:ConfigKey("p")
    var pText: String? = null
        private set

    /**
     * The value is null when sText is null, empty, equal to the constant, or not a Long, such as
     * "abc". The ImageTextTemplateBinding delegate also holds a WeightedPool.
     */
    @delegate:Transient
    val sNumber: Long by ImageTextTemplateBinding(Callable {
        sText.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 72) }?.toLongOrNull()
    })

    @delegate:Transient
    val tNumber: Long by ImageTextTemplateBinding(Callable {
        tText.takeIf { !it.isNullOrEmpty() && it != StringDecryptor.decrypt(byteArrayOf(), 199) }?.toLongOrNull()
    })

    @delegate:Transient
    val uNumber: Long by ImageTextTemplateBinding(Callable {
        uText.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 183) }?.toLongOrNull()
    })

    @delegate:Transient
    val a2Number: Long by ImageTextTemplateBinding(Callable {
        a2Text.takeIf { !it.isNullOrEmpty() && it != StringDecryptor.decrypt(byteArrayOf(), 214) }?.toLongOrNull()
    })

    /**
     * The literal "" always fails isNotEmpty, so this callable always returns null.
     */
    @delegate:Transient
    val emptyStringNumber: Long by ImageTextTemplateBinding(EmptyStringLongCallable())

    @delegate:Transient
    val nullStringNumber: Long by ImageTextTemplateBinding(NullStringLongCallable())

    @delegate:Transient
    val blankStringNumber: Long by ImageTextTemplateBinding(BlankStringLongCallable())

    /**
     * Parsing clamps to at least 1: "0" and "-5" both become 1, "7" stays 7, and "" or "abc" give
     * null. ClickHelper(50) is the first delegate argument.
     */
    @delegate:Transient
    val vNumber: Int by ValueCache(
        ClickHelper<Int>(50),
        Callable {
            val value = vText
            if (!value.isNullOrEmpty()) value.toIntOrNull()?.coerceAtLeast(1) else null
        }
    )

    /**
     * Declared var, so ValueCache also supplies a setValue for writes through this property.
     */
    @delegate:Transient
    var xNumber: Int by ValueCache(
        ClickHelper<Int>(50),
        Callable {
            val value = xText
            if (!value.isNullOrEmpty()) value.toIntOrNull()?.coerceAtLeast(1) else null
        }
    )

    @delegate:Transient
    var wNumber: Int by ValueCache(
        ClickHelper<Int>(50),
        Callable {
            val value = wText
            if (!value.isNullOrEmpty()) value.toIntOrNull()?.coerceAtLeast(1) else null
        }
    )

    @delegate:Transient
    var b2Number: Int by ValueCache(
        ClickHelper<Int>(50),
        Callable {
            val value = b2Text
            if (!value.isNullOrEmpty()) value.toIntOrNull()?.coerceAtLeast(1) else null
        }
    )

    /**
     * Same clamped parse as the Int views, but as a Long. FallbackValue(120L) is the first
     * delegate argument.
     */
    @delegate:Transient
    val kNumber: Long by ValueCache(
        FallbackValue<Long>(120L),
        Callable {
            val value = kText
            if (!value.isNullOrEmpty()) value.toLongOrNull()?.coerceAtLeast(1L) else null
        }
    )

    // Parsed value of eText, -1 until first computed
    @Transient
    @JvmField
    var cachedLong: Long = -1L

    /**
     * -1 marks "not yet computed". eText goes through toIntOrNull, so "5000000000" or "abc" gives
     * 0. An eText of "-1" stores -1, so it is parsed again on every call.
     */
    fun eNumber(): Long {
        if (cachedLong == -1L) {
            val parsed = eText?.toIntOrNull()
            cachedLong = parsed?.toLong() ?: 0L
        }
        return cachedLong
    }

    /**
     * Any value that is not an Int, such as "" or "x", gives 3. No cache is kept, so each call
     * parses again.
     */
    fun d1Number(): Int = d1Text.toIntOrNull() ?: 3

    fun e1Number(): Int = e1Text.toIntOrNull() ?: 3

    /**
     * The field must exactly equal a constant built on every call. A null field never matches.
     */
    fun g2Matches(): Boolean = g2Text == StringDecryptor.decrypt(byteArrayOf(), 144)

    fun yMatches(): Boolean = yText == StringDecryptor.decrypt(byteArrayOf(), 202)

    fun j1Matches(): Boolean = j1Text == StringDecoder.decode(byteArrayOf(), 77)

    fun i1Matches(): Boolean = i1Text == StringDecoder.decode(byteArrayOf(), 72)

    fun zMatches(): Boolean = zText == StringDecryptor.decrypt(byteArrayOf(), 76)

    fun a1Matches(): Boolean = a1Text == StringDecryptor.decrypt(byteArrayOf(), 170)

    fun f1Matches(): Boolean = f1Text == StringDecryptor.decrypt(byteArrayOf(), 249)

    // ====================== Nested Classes ======================

    class MediaTemplateBinding {
        // Some fields carry ConfigKey and others Gson's SerializedName, so their keys come from
        // two different annotations.
        @field:ConfigKey("k1")
        var k1: String = ""
        @field:ConfigKey("l1")
        var l1: String = ""
        @field:SerializedName("outNewsSw")
        var outNewsSw: String? = ""
            private set
        @field:SerializedName("path")
        var paths: List<String>? = null
            private set
        @field:ConfigKey("m1")
        private var m1: String? = ""
        @field:SerializedName("close")
        var close: String? = StringDecoder.decode(byteArrayOf(), 107)

        // -1 means not yet parsed. The field is transient, so it is not serialized and stays at -1
        // in a fresh object.
        @Transient
        @JvmField
        var cachedIndex: Int = -1

        // The index is filled through cachedIndex(), so the copy gets the parsed value. The same
        // paths list instance is assigned, so both objects share one list.
        fun copy(): MediaTemplateBinding {
            return MediaTemplateBinding().also {
                it.k1 = k1
                it.l1 = l1
                it.outNewsSw = outNewsSw
                it.paths = paths
                it.m1 = m1
                it.close = close
                it.cachedIndex = cachedIndex()
            }
        }

        // When l1 is not an Int, -1 is returned without caching, so the next call parses again.
        // For l1 = "4", the first call stores 4 and later calls return it directly.
        fun cachedIndex(): Int {
            if (cachedIndex == -1) {
                cachedIndex = l1.toIntOrNull() ?: return -1
            }
            return cachedIndex
        }

        // Empty or null close is rejected before the comparison, and otherwise close must match
        // the constant exactly.
        fun isCloseValid(): Boolean {
            val value = close
            return !value.isNullOrEmpty() && value == StringDecryptor.decrypt(byteArrayOf(), 94)
        }

        // The builder holds k1, l1 and paths with decoded separators, and appendDecoded's result
        // is returned as the text.
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 36)).append(k1)
                .append(StringDecryptor.decrypt(byteArrayOf(), 246))
                .append(l1)
                .append(StringDecoder.decode(byteArrayOf(), 144)).append(paths)
            return BuilderDecoder.appendDecoded(byteArrayOf(-111, -72), 182, builder)
        }
    }

    /**
     * Like EmptyStringLongCallable, the next two callables test the literal "" too, so they also
     * always return null.
     */
    class EmptyStringLongCallable : Callable<Long?> {
        override fun call(): Long? =
            "".takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 109) }?.toLongOrNull()
    }

    class NullStringLongCallable : Callable<Long?> {
        override fun call(): Long? =
            "".takeIf { it.isNotEmpty() && it != StringDecryptor.decrypt(byteArrayOf(89), 105) }?.toLongOrNull()
    }

    class BlankStringLongCallable : Callable<Long?> {
        override fun call(): Long? =
            "".takeIf { it.isNotEmpty() && it != StringDecryptor.decrypt(byteArrayOf(-104), 168) }?.toLongOrNull()
    }

    /**
     * Inner class, so each WeightedPool passed to ValueCache reads eText from the PhraseScreen
     * that owns this delegate.
     */
    inner class ImageTextTemplateBinding(callable: Callable<Long?>) :
        ValueCache<Long>(WeightedPool(), callable)

    // Fallback for the long settings: eText, or a preset when it is empty; 60 when unparsable
    inner class WeightedPool : Callable<Long> {
        /**
         * For eText "15" the result is 15. An empty or null eText falls to the preset, and "x"
         * gives 60. eText is read at call time, not at construction.
         */
        override fun call(): Long {
            val value = eText.takeIf { !it.isNullOrEmpty() }
            return (value ?: StringDecryptor.decrypt(byteArrayOf(), 131)).toLongOrNull() ?: 60L
        }
    }
}
