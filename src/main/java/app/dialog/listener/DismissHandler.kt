/*
 * Relays popup show and dismiss events to two optional callbacks; each callback receives true and
 * is skipped when null.
 */
package app.dialog.listener

import app.media.track.ResultCallback
import app.ui.listener.PopupCallback

class DismissHandler(
    private val confirmCallback: ResultCallback<Boolean>?,
    private val dismissCallback: ResultCallback<Boolean>?
) : PopupCallback {
	override fun onShow() {
		confirmCallback?.accept(true)
	}

	override fun onDismiss() {
		dismissCallback?.accept(true)
	}
}
