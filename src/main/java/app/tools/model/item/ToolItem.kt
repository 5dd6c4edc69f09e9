/*
 * Models one tool on top of StateRecord and passes its type code and state flags to the base
 * constructor. The title and description getters choose display text by that type code and return
 * an empty string for any code they don't list; desc, getName and getTitle only forward to them.
 */
package app.tools.model.item

import android.annotation.SuppressLint
import app.cache.model.StateRecord
import runtime.text.TextDecoder
import strings.decode.StringDecoder

@SuppressLint("ParcelCreator")
class ToolItem(
        type: Int,
        updatedAt: Long = 0L,
        checked: Boolean = false,
        visible: Boolean = false
) : StateRecord(type, updatedAt, checked, visible) {
    var enabled = false

    /** 上次点击的时间 */
    var clickTime = 0L

    /**
     * Keeps the base defaults of updatedAt 0, unchecked and not visible, and sets enabled only
     * after the primary constructor has run.
     */
    constructor(id: Int, enabled: Boolean) : this(id) {
        this.enabled = enabled
    }

    /** The tool's icon resource, set from its data source. */
    val icon: Int get() = extraState

    val desc: CharSequence get() = description

    @JvmName("nameText")
    fun getName(): CharSequence = title

    /**
     * The title property already takes the JVM name getTitle, so this function needs another one;
     * it returns description, not title.
     */
    @JvmName("titleText")
    fun getTitle(): CharSequence = description
    val title: CharSequence
        get() = when (type) {
            411 -> TextDecoder.decode(byteArrayOf(), 33)
            711 -> StringDecoder.decode(byteArrayOf(), 140)
            511 -> TextDecoder.decode(byteArrayOf(), 15)
            111 -> TextDecoder.decode(byteArrayOf(), 192)
            211 -> StringDecoder.decode(byteArrayOf(), 50)
            611 -> StringDecoder.decode(byteArrayOf(), 109)
            311 -> StringDecoder.decode(byteArrayOf(), 215)
            else -> ""
        }
    val description: CharSequence
        get() = when (type) {
            411 -> StringDecoder.decode(byteArrayOf(), 223)
            711 -> TextDecoder.decode(byteArrayOf(), 230)
            511 -> StringDecoder.decode(byteArrayOf(), 87)
            811 -> StringDecoder.decode(byteArrayOf(), 86)
            111 -> TextDecoder.decode(byteArrayOf(), 167)
            211 -> StringDecoder.decode(byteArrayOf(), 184)
            611 -> TextDecoder.decode(byteArrayOf(), 101)
            311 -> TextDecoder.decode(byteArrayOf(), 32)
            else -> ""
        }
}
