/*
 * Receives red packets through a scheduler built from the host. The first overload checks the
 * network flag and either schedules a task that sends the request and passes the amount on as an
 * Int, or logs and shows a network-error toast. The second overload shows a dialog and adds its
 * result subscription to the same scheduler.
 */
package app.award.dialog

import android.app.Application
import androidx.fragment.app.FragmentManager
import app.common.ui.base.dialog.AppDialogFragment
import app.animation.transition.ToastHelper
import app.animation.transition.showToast
import app.award.R
import app.award.network.NetworkState
import app.core.api.RedPacketRequest
import app.base.di.AppComponentHolder
import app.core.di.HostScheduler
import app.base.log.LogFacade
import app.lifecycle.LiveValue
import app.lifecycle.RedPacketHost
import app.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

class RedPacketRepository(var host: RedPacketHost) {
    val application: Application = AppComponentHolder.baseAppComponent.application()
    /**
     * Built once per repository, so every task and subscription is bound to the host passed in at
     * construction.
     */
    var scheduler: HostScheduler = HostScheduler(host)

    fun receiveRedPacket(request: RedPacketRequest, liveValue: LiveValue, token: String, callback: (Int) -> Unit) {
        // Offline, the callback is never called, so callers get no result at all, not even a
        // failure code.
        if (NetworkState.networkAvailable) {
            scheduler.execute(ReceiveRedPacketTask(request, liveValue, token, callback))
        } else {
            LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 219)).report(StringDecoder.decode(byteArrayOf(), 222))
            // The toast text comes from the application, not the host, so it does not depend on a
            // live screen.
            ToastHelper.showToast(application.getString(R.string.network_cnn_err))
        }
    }

    // the award presenter's call: shows the dialog and hands its result code on while the host lives
    fun receiveRedPacket(fragment: AppDialogFragment, fragmentManager: FragmentManager, tag: String, callback: (Int) -> Unit) =
        scheduler.add(fragment.showForResult(fragmentManager, tag).subscribe { callback(it) })

    companion object {
        // Captures every input so the request can be sent later, whenever the scheduler runs it.
        private class ReceiveRedPacketTask(
            private val request: RedPacketRequest,
            private val liveValue: LiveValue,
            private val token: String,
            private val callback: (Int) -> Unit
        ) : Runnable {
            override fun run() {
                // On error the failure is only logged and the callback is skipped; on success the
                // amount is converted with toInt before reaching the callback.
                request.send(liveValue, token).subscribeBy(onError = { LogFacade.error(it, it.message.orEmpty()) }) { amount ->
                    callback(amount.toInt())
                }
            }
        }
    }
}
