/*
 * On a tab click, logs an event and reloads the adapter that matches the pager's current fragment:
 * index 1 for TabOneFragment, 2 for AppSizeFragment, 3 otherwise.
 */
package app.cleanup.usefrequency

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.EventTracker
import app.manager.AppManagerActivity
import app.strings.StringDecoder

class TabClickListener(private val host: AppManagerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        EventTracker.track(StringDecoder.decode(byteArrayOf(), 174))

        // A null fragment also falls to the else branch and reloads adapter 3; a null adapter
        // entry skips the reload.
        val fragment: Fragment? = host.pagerAdapter?.currentFragment
        when (fragment) {
            is TabOneFragment -> host.getViewModel().adapters[1]?.reload()
            is AppSizeFragment -> host.getViewModel().adapters[2]?.reload()
            else -> host.getViewModel().adapters[3]?.reload()
        }
    }
}
