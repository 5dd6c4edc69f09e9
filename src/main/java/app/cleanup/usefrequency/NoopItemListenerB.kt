/*
 * An OnAppCheckedListener that receives item check callbacks and does nothing with them.
 */
package app.cleanup.usefrequency

import app.cleanup.appmanager.adapter.AppManagerAdapter

class NoopItemListenerB : AppManagerAdapter.OnAppCheckedListener {
    override fun onItemChecked(position: Int) {
    }
}
