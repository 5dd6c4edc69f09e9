/*
 * Logs an analytics event and then dismisses the owning info dialog, so the event is sent before
 * it closes.
 */
package app.cleanup.albumguide

import android.view.View
import app.core.internal.common.AnalyticsSink

class DismissClickListener(val owner: InfoDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsSink.onEvent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100))
        owner.dismiss()
    }
}
