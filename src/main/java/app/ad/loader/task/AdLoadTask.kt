/*
 * Load request for one ad slot that joins the shared AdLoadQueue and turns the final load status
 * into success or error for its callback. start arms the timer, reports LOAD_START, queues the
 * task and asks the queue to dispatch, and cancel undoes that queueing. When a load ends,
 * onLoadStatus picks the outcome by whether an ad entry is present, taken from a set listener or
 * from the AdEntryPool.
 */
package app.ad.loader.task

import app.media.track.ActionCallback
import ad.loader.banner.LogLevel
import app.ad.config.AdKey
import app.ad.config.AdRequest
import ads.nativead.render.NativeAdEntry
import ad.status.AdStatusHolder as AdEntryPool
import ad.loader.queue.AdLoadQueue
import com.vellafen.apiimpl.ad.entity.AdStatus

class AdLoadTask : AbstractAdRequest {

    override val params: AdRequest
    override val slot: AdKey
    val callback: ActionCallback<AdStatus, String>?

    val tag: String

    constructor(param: AdRequest,owner: AdKey,
        adListener: ActionCallback<AdStatus, String>?,
    ) : super(param, owner) {
        this.params = param
        this.slot = owner
        this.callback = adListener
        this.tag = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 155) + slot.placementId + "]"
    }

    override fun getPriority(): Int = params.width

    override fun getTimeout(): Int = params.attempts

    /**
     * The task is added to pendingQueue before dispatchPending runs, so that dispatch can already
     * pick it up.
     */
    override fun start() {
        startTimer(params.timestamp)
        with(AdLoadQueue.instance) {
            notifyStatus(AdStatus.LOAD_START)
            pendingQueue.tasks.add(this@AdLoadTask)
            dispatchPending()
        }
    }

    override fun onLoadStatus(state: AdStatus, message: String) {
        LogLevel.DEBUG.log(
            tag,
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(
                byteArrayOf(), 154,
                StringBuilder()
                    .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 238))
                    .append(state),
                message
            )
        )
        // Statuses other than success and failure, such as LOAD_START, reach the callback
        // unchanged.
        if (state != AdStatus.LOAD_SUCCESS && state != AdStatus.LOAD_FAILED) {
            callback?.invoke(state, message)
            return
        }
        // A finished load counts as a success when an ad entry is available for the slot.
        var adEntry: NativeAdEntry? = listener
        var adNotice: String = ""
        // With no listener set, the pool is asked for an entry for this slot, and a found entry is
        // attached and locked with status 1, the same as setListener does.
        if (adEntry == null) {
            adEntry = AdEntryPool.instance.getOrCreate(slot)
            if (adEntry == null) {
                if (state == AdStatus.LOAD_FAILED) adNotice = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(
                    byteArrayOf(), 210,
                    StringBuilder()
                        .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 112))
                        .append(slot.placementId)
                )
            } else {
                super.setListener(adEntry)
                adEntry.adParam.setLockStatus(1)
            }
        }
        LogLevel.DEBUG.log(
            tag,
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(
                byteArrayOf(), 230,
                StringBuilder()
                    .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 170))
                    .append(adEntry != null),
                adNotice
            )
        )
        // The outcome ignores the incoming state: a LOAD_FAILED with an entry still reports
        // LOAD_SUCCESS, and a LOAD_SUCCESS without one reports ERROR with an empty notice.
        if (adEntry != null) callback?.invoke(AdStatus.LOAD_SUCCESS, adNotice)
        else callback?.invoke(AdStatus.ERROR, adNotice)
    }

    override fun cancel() {
        super.cancel()
        cancelTimer()
        with(AdLoadQueue.instance) {
            // The task leaves the pending queue and also its group's queue when findGroup returns
            // a group; removing a task that is not queued changes nothing.
            pendingQueue.tasks.remove(this@AdLoadTask)
            val load = findGroup(this@AdLoadTask)
            load?.adQueue?.tasks?.remove(this@AdLoadTask)
        }
    }

    override fun setListener(adEntry: NativeAdEntry) {
        super.setListener(adEntry)
        adEntry.adParam.setLockStatus(1)
    }
}
