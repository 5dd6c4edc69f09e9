/*
 * Singleton click listener that only reports an event and ignores the clicked view.
 */
package app.ui.textscale.listener

import android.view.View

import app.codec.text.TextDecoder
import app.report.EventReporter

object EventClickListener : View.OnClickListener {

    override fun onClick(it: View?) {
        EventReporter.report(TextDecoder.decode(byteArrayOf(), 126))
    }
}
