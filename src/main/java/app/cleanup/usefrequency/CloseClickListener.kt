/*
 * Closes the given activity when the view it is set on is clicked.
 */
package app.cleanup.usefrequency

import android.view.View
import app.manager.AppManagerActivity

class CloseClickListener(private val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
