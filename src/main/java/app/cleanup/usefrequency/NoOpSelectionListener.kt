/*
 * Selection callback that ignores count changes, for places needing a listener but no reaction.
 */
package app.cleanup.usefrequency

import app.cleanup.appmanager.adapter.AppManagerAdapter

class NoOpSelectionListener : AppManagerAdapter.OnAppCheckedListener {
    override fun onItemChecked(size: Int) {
        // Do nothing
    }
}
