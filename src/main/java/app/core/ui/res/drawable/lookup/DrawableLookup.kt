/*
 * Logs the event to AnalyticsSink only while the fragment is added; otherwise the event is
 * dropped.
 */
package app.core.ui.res.drawable.lookup

import androidx.fragment.app.Fragment
import app.core.internal.common.AnalyticsSink

/** 页面上的操作事件上报 */
object DrawableLookup {
    @JvmStatic
    fun lookup(fragment: Fragment, event: String) {
        if (fragment.isAdded) AnalyticsSink.log(event)
    }
}
