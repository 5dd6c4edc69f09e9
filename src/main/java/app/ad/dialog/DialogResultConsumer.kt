/*
 * Reacts to each ad result for an ad dialog. It logs the result and passes it on to the dialog's
 * own result callback. It then updates the dialog by status: a loaded ad hides the loading view
 * and wires the close button, a displayed ad disables dismissal on the host, and a failed or
 * filtered ad closes the dialog.
 */
package app.ad.dialog

import android.view.View
import ad.display.model.AdResult
import app.ad.config.AdRequest
import app.crash.AppLogger
import app.host.DialogHost
import app.media.track.ResultCallback
import app.util.StringDecoder

class DialogResultConsumer(val dialog: AdDialogFragment) : ResultCallback<Any?> {
    override fun accept(result: Any?) {
        val adResult = result as AdResult<*>
        val builder = StringBuilder()
        // the message prefix is decoded in place
        val bs = ByteArray(6)
        var i1 = 5
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (177 xor bs[0].toInt()).toByte()
        AppLogger.logInfo(
            TAG,
            builder.append(String(bs, Charsets.UTF_8))
                .append(StringDecoder.decode(byteArrayOf(), 114)).append(adResult).toString()
        )
        // If the host activity is finishing or destroyed, the dialog is dismissed and the method
        // returns. The result is then neither passed on nor acted on by status.
        val activity = dialog.activity
        if ((activity != null && activity.isFinishing) || (activity != null && activity.isDestroyed)) {
            dialog.dismissAllowingStateLoss()
            return
        }
        @Suppress("UNCHECKED_CAST")
        dialog.resultCallback?.accept(adResult as AdResult<AdRequest>)
        when (adResult.status) {
            AdResult.AdStatus.LOADED -> {
                val loadingView: View = dialog.binding.loadingView
                loadingView.visibility = View.GONE
                // Marks the dialog as ready to close once the ad has loaded.
                dialog.params.closeReady = true
                val cv = dialog.binding.closeButton
                // The close button gets its click handler only after a successful load, so taps
                // before that do nothing here.
                cv.setOnClickListener(DismissClickListener(dialog))
            }
            AdResult.AdStatus.DISPLAYED -> {
                if (activity is DialogHost) {
                    // Dismissal on the host can only be turned off when the activity implements
                    // DialogHost. Otherwise this status changes nothing.
                    activity.setDismissEnabled(false)
                }
            }
            AdResult.AdStatus.FAILED, AdResult.AdStatus.FILTERED -> {
                // Clearing the callback first stops any later result from reaching it after the
                // dialog is gone.
                dialog.resultCallback = null
                dialog.dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 145)
    }
}
