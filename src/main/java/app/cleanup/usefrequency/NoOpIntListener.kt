/*
 * Supplies an item-checked listener for the app list that ignores every callback.
 */
package app.cleanup.usefrequency

import app.cleanup.appmanager.adapter.AppManagerAdapter

class NoOpIntListener : AppManagerAdapter.OnAppCheckedListener {
    override fun onItemChecked(position: Int) {}
}
