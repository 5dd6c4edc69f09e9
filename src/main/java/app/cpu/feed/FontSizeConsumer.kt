/*
 * On each accepted cell, reads the stored font-size setting and sets the holder's NativeCpuFeed
 * fontSize. Stored values other than 1 to 3 fall back to EXTRA_LARGE.
 */
package app.cpu.feed

import android.view.View
import app.cache.store2.MmkvStore
import app.cpu.feed2.NativeCpuFeed
import com.baidu.mobads.sdk.api.CpuLpFontSize
import common.util.function.Sink

class FontSizeConsumer<T>(
    val holder: AbstractFeedSource,
) : Sink<T> {
    override fun accept(cell: T) {
        // A cell that is not a View fails this cast.
        val v = cell as View
        val cpu = holder.cpuFeed.value as NativeCpuFeed
        // Map the stored font-size setting to the landing page font size.
        cpu.fontSize = when (MmkvStore.getInstance().getStoredValue()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }
}
