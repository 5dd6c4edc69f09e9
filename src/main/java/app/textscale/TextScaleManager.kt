/*
 * A single instance is created lazily. Each access to scaleHolder fetches the stored value through
 * MmkvStore again.
 */
package app.textscale

import app.cache.store2.MmkvStore

/**
 * 字号设置：对话框的档位 0..2 对应保存的字号档位 1..3（默认 2）
 */
class TextScaleManager private constructor() {

    val scaleHolder: MmkvStore
        get() = MmkvStore.getStoredValue()

    fun getScalePosition(): Int {
        val level = scaleHolder.getScaleLevel()
        // A stored level outside 1..3, such as 0 or 5, falls back to 2 and gives position 1. A
        // stored 3 gives position 2.
        return (if (level in 1..3) level else 2) - 1
    }

    fun getScale(position: Int): Int = position + 1

    companion object {
        private val manager by lazy { TextScaleManager() }

        fun getInstance(): TextScaleManager = manager
    }
}
