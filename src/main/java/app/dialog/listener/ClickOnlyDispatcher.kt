/*
 * Forwards only visible view-state changes to one optional click listener and reports every change
 * as handled.
 */
package app.dialog.listener

import android.view.View
import app.ui.listener.ViewStateListener

class ClickOnlyDispatcher(
    private val clickListener: View.OnClickListener?
) : ViewStateListener {
	override fun onViewStateChanged(v: View, visible: Boolean): Boolean {
		if (visible) clickListener?.onClick(v)
		return true
	}
}
