/*
 * Reacts to a search query by sending InstallTimeFragment its selected packages through
 * submitList: all of them sorted when the query is null or empty, otherwise only the name matches,
 * unsorted.
 */
package app.cleanup.usefrequency

import app.model.AppInfo
import app.support.text.codec.bytes.ByteStringDecoder
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.text.contains
import oooo0000.o0O0o0O.oO0ooO0o
import androidx.lifecycle.Observer

class SearchResultObserver<T>(private val owner: InstallTimeFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val query = t as String?
        val items = owner.viewModel.selectedPackages.value
        val sortedList = LinkedHashSet<AppInfo>()
        // tmp holds its own set of the packages, which is what gets sorted and submitted.
        val tmp = LinkedHashSet<AppInfo>()

        if(items != null)
            tmp.addAll(items)
        // With no packages the empty set is submitted, regardless of the query.
        if (items == null || items.isEmpty()) {
            owner.submitList(sortedList)
        } else {
            if(query == null || query.isEmpty()) {
                // Without a query the whole list is sorted; flag 5 selects the sort mode
                val flags = owner.viewModel.filterFlags.value
                // A missing flags value counts as false and takes the second sort argument.
                if(flags?.get(5) == true)
                    owner.sortPackages(tmp, ByteStringDecoder.decode(byteArrayOf(), 126))
                else
                    owner.sortPackages(tmp, oO0ooO0o.oOo0o0O0(byteArrayOf(), 204))
                owner.submitList(tmp)
            }
            else {
                // Matching is case-insensitive under the Chinese locale and keeps the packages'
                // order, so the query "set" matches "Settings".
                for (item in items) {
                    val name = item.name.lowercase(Locale.CHINA)
                    if (name.contains(query.lowercase(Locale.CHINA))) {
                        sortedList.add(item)
                    }
                }
                owner.submitList(sortedList)
            }
        }
    }
}
