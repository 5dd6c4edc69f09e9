/*
 * Click listener that finishes the given context when it is an Activity; other contexts make the
 * click do nothing.
 */
package app.cleanup.ui.section

import android.app.Activity
import android.content.Context
import android.view.View

class ContextFinishListener(owner: CleanupHeaderView, private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        val act = context
        if (act is Activity) {
            act.finish()
        }
    }
}
