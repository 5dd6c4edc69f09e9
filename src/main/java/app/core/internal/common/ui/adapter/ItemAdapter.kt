package app.core.internal.common.ui.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A list adapter whose rows come from the binders registered for each item type. */
class ItemAdapter : MultiTypeAdapter() {
    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
