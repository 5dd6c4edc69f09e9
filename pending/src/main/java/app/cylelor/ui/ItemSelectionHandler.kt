package app.cylelor.ui

import app.model2.ItemGroup

class ItemSelectionHandler(private val controller: OpenFileFragment) : (Boolean, ItemGroup, Int) -> Unit {
    override fun invoke(checked: Boolean, group: ItemGroup, itemDex: Int) {
        controller.run {
            if (checked) {
                executor.run {
                    items.addAll(itemDex + 1, group.items)
                    adapter().submitList(items)
                }
            } else {
                executor.run {
                    items.removeAll(group.items)
                    adapter().submitList(items)
                }
            }
            executor.adapter().notifyDataSetChanged()
        }
    }
}
