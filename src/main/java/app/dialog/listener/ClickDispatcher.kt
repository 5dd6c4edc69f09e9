/*
 * Turns a view-state change into a click on one of two optional listeners.
 */
package app.dialog.listener

import android.view.View
import app.ui.listener.ViewStateListener

class ClickDispatcher(
    private val confirmListener: View.OnClickListener?,
    private val cancelListener: View.OnClickListener?
) : ViewStateListener {
	override fun onViewStateChanged(v: View, visible: Boolean): Boolean {
		// A visible change clicks the confirm listener and a hidden one clicks the cancel
		// listener; a null listener is skipped.
		if (visible) confirmListener?.onClick(v)
		else cancelListener?.onClick(v)
		// The change is reported as handled even when no listener ran.
		return true
	}
}
