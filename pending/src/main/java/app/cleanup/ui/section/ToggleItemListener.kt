package app.cleanup.ui.section

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.media.track.CountdownData

class ToggleItemListener(private val owner: ExpandableSectionView) : BaseRecyclerAdapter.ItemClickListener<CountdownData> {

    override fun onItemClick(view: View, position: Int, item: CountdownData) {
        val open = !owner.items[position].open
        owner.items[position].open = open
        owner.onExpandChanged.invoke(open, owner.items[position])
        owner.adapter.notifyDataSetChanged()
    }

}
