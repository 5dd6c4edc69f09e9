package cleanup.ui.adapter

import android.view.View
import app.model2.ItemGroup

class SelectClickListener(val adapter: CleanupGroupAdapter.GroupViewHolder,
                          val item: ItemGroup) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.active=item.active.not()
        adapter.adapter.clickListener2.invoke(item.active,adapter.adapter.adapterItems[adapter.layoutPosition] as ItemGroup,adapter.layoutPosition)
    }
}
