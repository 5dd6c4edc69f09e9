/*
 * Expands or collapses an item group in the controller's flat items list when its checkbox
 * changes, then pushes the updated list to the adapter and redraws every row.
 */
package app.cylelor.ui

import app.model2.ItemGroup

class ItemSelectionHandler(private val controller: DocumentSortFragment) : (Boolean, ItemGroup, Int) -> Unit {
    override fun invoke(checked: Boolean, group: ItemGroup, itemDex: Int) {
        controller.run {
            if (checked) {
                run {
                    // The group's items are inserted just after the group row, e.g. itemDex 3 puts
                    // the first one at index 4.
                    items.addAll(itemDex + 1, group.items)
                    adapter().submitItems(items)
                }
            } else {
                run {
                    items.removeAll(group.items)
                    adapter().submitItems(items)
                }
            }
            adapter().notifyDataSetChanged()
        }
    }
}
