/*
 * On click, saves the click time, then calls performClick on the controller's target view so that
 * view's own click listener runs, and reports an event.
 */
package app.ui.textscale.listener

import android.view.View

import app.codec.text.TextDecoder
import app.dazibao.data.DazibaoPrefs
import app.report.EventReporter

class PerformClickListener(val host: GuideLayer) : View.OnClickListener {

    override fun onClick(view: View?) {
        DazibaoPrefs.getInstance().saveClickTime(System.currentTimeMillis())
        host.controller.targetView.performClick()
        EventReporter.report(TextDecoder.decode(byteArrayOf(), 222))
    }
}
