/*
 * Another OnAppCheckedListener whose onItemChecked does nothing for any position.
 */
package app.cleanup.usefrequency

import app.cleanup.appmanager.adapter.AppManagerAdapter

class NoopItemListenerAlt : AppManagerAdapter.OnAppCheckedListener {
    override fun onItemChecked(position: Int) {
    }
}
