/*
 * Filters the fragment's selected packages by the observed search query and hands the result to
 * the fragment through updateItems.
 */
package app.cleanup.usefrequency

import app.model.AppInfo
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.text.contains
import androidx.lifecycle.Observer

class FilterListObserver<T>(private val owner: TabOneFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val query = t as String?
        var items = owner.viewModel.selectedPackages.value
        // A LinkedHashSet keeps the matches in the packages' own iteration order.
        val sortedList = LinkedHashSet<AppInfo>()
        // With no packages the empty set is shown, whatever the query.
        if (items == null || items.isEmpty()) {
            owner.updateItems(sortedList)
        } else {
            // A null or empty query shows every package unfiltered.
            if(query == null || query.isEmpty()) {
                owner.updateItems(items)
            }
            else {
                // Case-insensitive match of the query against each item's name
                for (item in items) {
                    // Both sides are lowercased with the Chinese locale, so the query "CAM"
                    // matches an app named "Camera".
                    val name = item.name.lowercase(Locale.CHINA)
                    if (name.contains(query.lowercase(Locale.CHINA))) {
                        sortedList.add(item)
                    }
                }
                owner.updateItems(sortedList)
            }
        }
    }
}
