/*
 * Notifies the owning dialog's listener, if one is set, then dismisses the dialog either way.
 */
package app.cleanup.albumguide

import android.view.View

class CallbackClickListener(val owner: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val confirmListener = owner.listener
        confirmListener?.OnConfrim()
        owner.dismiss()
    }
}
