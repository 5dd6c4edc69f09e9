/*
 * Click listener that finishes the Activity behind the given Toolbar's context; any other context
 * makes the click do nothing.
 */
package app.cleanup.ui.section

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar

class ToolbarBackListener(private val toolbar: Toolbar) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = toolbar.context
        if (context is Activity) {
            val activity = context
            activity.finish()
        }
    }

}
