/*
 * Looks up each item's adapter position and asks the optional, replaceable provider for a gap in
 * pixels.
 */
package widget.recycler.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距：右侧与下方留出 [spacingProvider] 给出的间距
 */
class SpacingDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    interface SpacingProvider {
        fun spacingOf(position: Int): Int
    }

    var spacingProvider: SpacingProvider? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for views being removed, so
        // providers must accept -1; a null provider means no gap.
        val spacing = spacingProvider?.spacingOf(parent.getChildAdapterPosition(view)) ?: 0
        outRect.set(0, 0, spacing, spacing)
    }
}
