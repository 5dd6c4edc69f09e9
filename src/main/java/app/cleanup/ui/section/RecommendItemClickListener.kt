/*
 * Item click handler for recommendation lists: each tapped SceneGuide is launched with the owning
 * section view's context.
 */
package app.cleanup.ui.section

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import scene.base.SceneGuide

class RecommendItemClickListener(private val owner: RecommendSectionView) : BaseRecyclerAdapter.OnItemClickListener<SceneGuide> {

    override fun onItemClick(view: View, position: Int, item: SceneGuide) {
        item.launch(owner.context)
    }

}
