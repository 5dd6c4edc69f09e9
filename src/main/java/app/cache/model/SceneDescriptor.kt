/*
 * Holds one scene's fields in a mutable data class and exposes them again under several read-only
 * alias names, so callers can read the same value by whichever name they use. The aliases are
 * computed getters, not stored copies. After updateSummary or play replaces description, subtitle,
 * desc, content() and selectedText() all return the new text. The custom toString joins decoded
 * separator text with every constructor field in declaration order.
 */
package app.cache.model

import app.strings.builder.core.BuilderStringDecoder
import app.strings.codec.core.bytes.ByteStringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import text.codec.TextDecoder

/**
 * Only these constructor parameters take part in the generated equals, hashCode, copy and
 * componentN functions; enabled defaults to false and category to SceneCategory.ALL.
 */
data class SceneDescriptor(
    val type: Int,
    val key: String,
    val path: String,
    var title: String,
    var code: String,
    var alias: String,
    var label: CharSequence,
    var description: CharSequence,
    var hint: String = "",
    var extras: (() -> Unit)? = null,
    var durationMs: Long = 0L,
    var category: SceneCategory? = SceneCategory.ALL,
    var note: CharSequence? = null,
    var enabled: Boolean = false,
) {
    val id: Int get() = type
    val adId: String get() = key
    val subtitle: CharSequence get() = description
    val desc: CharSequence get() = description
    val name: CharSequence get() = label

    /** The scene's icon address, where one is given. */
    var iconUrl: String? = null
    /**
     * iconUrl is declared in the body, so equals, hashCode and copy leave it out, and a copy()
     * starts with it null again.
     */
    val imagePath: String? get() = iconUrl
    /**
     * Both action aliases return the same extras lambda, so a click and a start run identical
     * code, and both are null when extras is null.
     */
    val clickAction: (() -> Unit)? get() = extras
    val startAction: (() -> Unit)? get() = extras

    fun sizeText(): CharSequence = label
    fun selectedText(): CharSequence = description
    fun content(): CharSequence = description

    fun updateSummary(summary: CharSequence) {
        description = summary
    }

    /**
     * Has the same effect as updateSummary; durationMs, enabled and the other fields stay as they
     * were.
     */
    fun play(summary: CharSequence) = updateSummary(summary)

    override fun toString(): String {
        // Each field follows its own decoded separator. extras prints as the lambda object's
        // toString, and a null category or note appends the text null. The finished builder goes
        // to BuilderStringDecoder, and its result is what gets returned.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 76)).append(type)
            .append(TextDecoder.decode(byteArrayOf(), 75)).append(key)
            .append(ByteStringDecoder.decode(byteArrayOf(), 224)).append(path)
            .append(ByteStringDecoder.decode(byteArrayOf(), 175)).append(title)
            .append(TextDecoder.decode(byteArrayOf(), 105)).append(code)
            .append(TextDecoder.decode(byteArrayOf(), 186)).append(alias)
            .append(ByteStringDecoder.decode(byteArrayOf(), 127)).append(label)
            .append(TextDecoder.decode(byteArrayOf(), 230)).append(description)
            .append(ByteStringDecoder.decode(byteArrayOf(), 209)).append(hint)
            .append(TextDecoder.decode(byteArrayOf(), 203))
            .append(extras)
            .append(ByteStringDecoder.decode(byteArrayOf(), 45))
            .append(durationMs)
            .append(ByteStringDecoder.decode(byteArrayOf(), 184))
            .append(category)
            .append(ByteStringDecoder.decode(byteArrayOf(), 224))
            .append(note)
            .append(ByteStringDecoder.decode(byteArrayOf(), 205)).append(enabled)
        return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 254, builder)
    }
}
