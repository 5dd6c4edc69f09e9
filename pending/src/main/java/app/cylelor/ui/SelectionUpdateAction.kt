package app.cylelor.ui

import app.model2.ItemGroup

class SelectionUpdateAction(
    private val owner: SelectionOwner
) : (Boolean, ItemGroup, Int) -> Unit {

    override fun invoke(
        checked: Boolean,
        group: ItemGroup,
        position: Int
    ) {
        val fragment = owner.fragment
        val items = fragment.displayItems
        if (checked) {
            items.addAll(position + 1, group.items)
        } else {
            items.removeAll(group.items)
        }
        fragment.adapter.submitList(items)
        fragment.adapter.notifyDataSetChanged()
    }
}
