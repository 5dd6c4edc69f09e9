/*
 * Refreshes the fragment's view model only when a non-null, non-negative index arrives while the
 * fragment is resumed.
 */
package app.ads.network

import androidx.lifecycle.Observer

class ResumedIndexObserver(
    val fragment: NewsFeedListFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val index = value as Int?
        if (fragment.isResumed) {
            if (index != null && index >= 0) {
                fragment.viewModel.refresh()
            }
        }
    }
}
