/*
 * Routes feed clicks: content cards go to their own callback and SDK data, everything else to the
 * optional delegate.
 */
package app.cpu.feed

import android.view.View
import app.ads.network.CardModel
import app.ads.network.ItemClickListener
import app.ads.network.SectionItem
import app.core.internal.common.EventLogger

class ClickRouter(val delegate: ItemClickListener?) : ItemClickListener {
    override fun onItemClick(item: CardModel, clickView: View) {
        // This event is logged before routing, whatever type the item is.
        if (item.title == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 51)) {
            val map = mutableMapOf(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 35) to item.hint.toString())
            EventLogger.onEvent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 239), map)
        }
        // Unwraps the two wrapper types; any other item gives null and falls through to the
        // delegate, which may itself be null.
        val model = when (item) {
            is SectionItem -> item.data
            is CpuLpItem -> item.data
            else -> null
        }
        when (model) {
            is CpuItem -> {
                model.viewCallback?.accept(clickView)
                model.data.handleClick(clickView)
            }
            else -> delegate?.onItemClick(item, clickView)
        }
    }
}
