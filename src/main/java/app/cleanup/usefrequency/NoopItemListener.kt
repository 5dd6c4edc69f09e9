/*
 * Implements OnAppCheckedListener with an onItemChecked that ignores every position.
 */
package app.cleanup.usefrequency

import app.cleanup.appmanager.adapter.AppManagerAdapter

class NoopItemListener : AppManagerAdapter.OnAppCheckedListener {
    override fun onItemChecked(position: Int) {
    }
}
