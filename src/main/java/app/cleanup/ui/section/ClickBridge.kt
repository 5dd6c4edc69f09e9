/*
 * Adapts list item clicks into calls on an ExpandableSectionView host.
 */
package app.cleanup.ui.section

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.model2.Token

class ClickBridge(
    private val host: ExpandableSectionView,
) : BaseRecyclerAdapter.OnItemClickListener<Token> {

    /**
     * View and position are dropped; only the Token reaches the host.
     */
    override fun onItemClick(view: View, pos: Int, data: Token) {
        host.onItemClick(data)
    }
}
