/*
 * Expands or collapses a group in the owner's displayItems list, then hands the whole list to the
 * adapter and redraws it.
 */
package app.cylelor.ui

import app.model2.ItemGroup

class SelectionUpdateAction(
    private val owner: CyleLorFragment
) : (Boolean, ItemGroup, Int) -> Unit {

    override fun invoke(
        checked: Boolean,
        group: ItemGroup,
        position: Int
    ) {
        val fragment = owner
        val items = fragment.displayItems
        if (checked) {
            // Inserts right after the group row; for example, at position 3 with items a and b, a
            // goes to index 4 and b to index 5.
            items.addAll(position + 1, group.items)
        } else {
            items.removeAll(group.items)
        }
        fragment.adapter.submitItems(items)
        fragment.adapter.notifyDataSetChanged()
    }
}
