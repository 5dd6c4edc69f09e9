/*
 * On click, saves the click time in prefs, dismisses the owner's guide if one exists, and reports
 * an event.
 */
package app.ui.textscale.listener

import android.view.View

import app.codec.StringDecoder
import app.dazibao.data.DazibaoPrefs
import app.report.EventReporter

class GuideClickListener(val host: GuideLayer) : View.OnClickListener {

    override fun onClick(it: View?) {
        DazibaoPrefs.getInstance().saveClickTime(System.currentTimeMillis())
        host.controller.owner.guide?.dismiss()
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 212))
    }
}
