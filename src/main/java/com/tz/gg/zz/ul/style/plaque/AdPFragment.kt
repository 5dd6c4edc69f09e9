/*
 * Shows up to four ad dialogs one after another inside one fragment, then closes the page and
 * reports how many ads actually showed. onActivityCreated reads an AdRequest from the arguments,
 * stores it in the activity-scoped FlowViewModel, and registers four steps on one Resumable chain
 * through DrawableLookup.runStep. Each step either skips itself through checkStep or shows an
 * AdDialogFragment whose AdStatusCallback counts shows and resumes the step when showing fails.
 * The chain's cancel and complete actions both run finishPage, which hands showCount to
 * stateListener and closes the activity, so all steps must be registered before
 * continuation.await() is launched.
 */
package com.tz.gg.zz.ul.style.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.media.track.ResultCallback
import ad.loader.banner.AdManager
import app.ad.dialog.AdDialogFragment
import app.core.base.ui.page.component.BaseActivity
import app.base.LazyLoadFragment
import app.common.kit.core.base.chain.TaskChain as Resumable
import app.base.log.LogFacade
import app.feature.main.plaque.module.databinding.NfFragmentGamePushBinding
import app.ad.plaque.model.AdRequest
import app.ad.plaque.fragment.FlowViewModel
import app.ad.plaque.fragment.ViewModelFactory
import app.kits.tab.router.RouteResolver
import app.activity.lifecycle.ActivityTracker
import app.cleanup.TextLookup
import app.kits.coroutine.flow.step.runner.DrawableLookup
import app.security.text.cipher.impl.StringCipher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.kl.KL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import oooo0000.o0O0o0O.oO0ooO0o

class AdPFragment : LazyLoadFragment(){
    /**
     * Scoped to the activity, so other fragments of the same activity that use ViewModelFactory
     * share this instance; lazy, so requireActivity is first called in onActivityCreated, after
     * attach.
     */
    private val viewModel: FlowViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory())
            .get(FlowViewModel::class.java)
    }
    var stateListener: ResultCallback<Int>?=null
    /**
     * Delegates to stateListener, so both names read and write the same value; finishPage reads
     * stateListener.
     */
    var callback: ResultCallback<Int>? by this::stateListener
    /**
     * Incremented from AdStatusCallback on each SHOWED status and read once in finishPage; it
     * starts at 0, so an early finish reports 0.
     */
    private val showCount = AtomicInteger()
    companion object {

    }

    /**
     * Maps index 1 to 4 onto the matching step ad field; any other index yields "" and is always
     * skipped. When the field is null or empty it resumes the continuation with true and returns
     * false, so the caller skips its body and the chain moves on. A true result means the caller
     * must show the ad and arrange the resume itself. For example, index 2 with secondStepAd null
     * resumes at once and returns false.
     */
    private fun checkStep(index: Int, continuation: Continuation<Boolean>): Boolean {
        logger().debug(oO0ooO0o.oOo0o0O0(byteArrayOf(), 15) + index)
        val flowItem = when (index) {
            1 -> viewModel.flowInfo.firstStepAd
            2 -> viewModel.flowInfo.secondStepAd
            3 -> viewModel.flowInfo.thirdStepAd
            4 -> viewModel.flowInfo.fourthStepAd
            else -> ""
        }
        if (flowItem.isNullOrEmpty()) {
            logger().info(oO0ooO0o.oOo0o0O0(byteArrayOf(), 218) + index)
            continuation.resumeWith(Result.success(true))
            return false
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments or no parcelable, finishPage runs at once, no chain is built, and the
        // listener gets 0.
        val request =
            arguments?.getParcelable<AdRequest>(oO0ooO0o.oOo0o0O0(byteArrayOf(), 143)) ?: return finishPage()
        // Stored before any step runs so the view model's fetches and entries see this request.
        viewModel.flowInfo = request
        val manager = parentFragmentManager
        val scope = scope

        // The same Runnable serves cancel and complete, so finishPage runs whether the chain ends
        // normally or is cancelled.
        val continuation = Resumable(null)
        val finishTask = Runnable { finishPage() }
        continuation.cancelAction = finishTask
        continuation.completeAction = finishTask

        // Step 1. fetchByIndex(2) runs after the show call whether or not the step was skipped, so
        // it does not wait for the dialog to close.
        DrawableLookup.runStep(this, continuation) { resume ->
            if (checkStep(1, resume)) {
                // Builds an 11-byte array by XOR-ing each byte with its predecessor from the end
                // down to index 1, then XOR-ing byte 0 with a constant, and stores the UTF-8 text
                // as a view-model entry; each step uses its own constant.
                val entryBytes = ByteArray(11)
                var index = 10
                while (index >= 1) {
                    val previous = index - 1
                    entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                    index = previous
                }
                entryBytes[0] = (223 xor entryBytes[0].toInt()).toByte()
                viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                // A null field falls back to ""; only step 1 preloads its ad before showing it.
                val adId = request.firstStepAd?.let {
                    (TextLookup.decode(it))
                } ?: ""
                AdManager.getInstance().preload(adId)
                val params = AdDialogFragment.DialogParams(adId, true, true, false).apply {
                    title = request.from
                    message = request.flowKey
                }
                // The key marks this step for AdStatusCallback, and resume lets a failed show
                // advance the chain.
                val callback = AdStatusCallback(StringCipher.decode(byteArrayOf(), 76), resume)
                AdDialogFragment.newInstance(
                    params,
                    AdDialogFragment.ResultConsumer(callback)
                ).show(manager, StringCipher.decode(byteArrayOf(), 12) + params.url)
            }
            viewModel.fetchByIndex(2)
        }
        // Step 2 requests index 3 before checking its own ad; step 3 likewise requests index 4,
        // and step 4 requests nothing.
        DrawableLookup.runStep(this, continuation) { resume ->
            viewModel.fetchByIndex(3)
            if (checkStep(2, resume)) {
                val entryBytes = ByteArray(11)
                var index = 10
                while (index >= 1) {
                    val previous = index - 1
                    entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                    index = previous
                }
                entryBytes[0] = (232 xor entryBytes[0].toInt()).toByte()
                viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                val adId = request.secondStepAd?.let { (TextLookup.decode(it)) } ?: ""
                val params = AdDialogFragment.DialogParams(adId, true, true, false).apply {
                    title = request.from
                    message = request.flowKey
                }
                val callback = AdStatusCallback(StringCipher.decode(byteArrayOf(), 143), resume)
                AdDialogFragment.newInstance(
                    params,
                    AdDialogFragment.ResultConsumer(callback)
                ).show(manager, StringCipher.decode(byteArrayOf(), 12) + params.url)
            }
        }
        DrawableLookup.runStep(this, continuation) { resume ->
            viewModel.fetchByIndex(4)
            if (checkStep(3, resume)) {
                val entryBytes = ByteArray(11)
                var index = 10
                while (index >= 1) {
                    val previous = index - 1
                    entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                    index = previous
                }
                entryBytes[0] = (108 xor entryBytes[0].toInt()).toByte()
                viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                val adId = request.thirdStepAd?.let { (TextLookup.decode(it)) } ?: ""
                val params = AdDialogFragment.DialogParams(adId, true, true, false).apply {
                    title = request.from
                    message = request.flowKey
                }
                val callback = AdStatusCallback(oO0ooO0o.oOo0o0O0(byteArrayOf(), 99), resume)
                AdDialogFragment.newInstance(
                    params,
                    AdDialogFragment.ResultConsumer(callback)
                ).show(manager, StringCipher.decode(byteArrayOf(), 12) + params.url)
            }
        }
        DrawableLookup.runStep(this, continuation) { resume ->
            if (checkStep(4, resume)) {
                val entryBytes = ByteArray(11)
                var index = 10
                while (index >= 1) {
                    val previous = index - 1
                    entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                    index = previous
                }
                entryBytes[0] = (197 xor entryBytes[0].toInt()).toByte()
                viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                val adId = request.fourthStepAd?.let { (TextLookup.decode(it)) } ?: ""
                val params = AdDialogFragment.DialogParams(adId, true, true, false).apply {
                    title = request.from
                    message = request.flowKey
                }
                val callback = AdStatusCallback(oO0ooO0o.oOo0o0O0(byteArrayOf(), 18), resume)
                AdDialogFragment.newInstance(
                    params,
                    AdDialogFragment.ResultConsumer(callback)
                ).show(manager, StringCipher.decode(byteArrayOf(), 12) + params.url)
            }
        }
        // Suspends in the fragment's scope until the chain finishes or is cancelled, which then
        // triggers finishPage through the actions set above.
        scope.launch {
            continuation.await()
        }
    }

    /** Counts shown ads and resumes the waiting step when an ad fails to show. */
    inner class AdStatusCallback constructor(
        private val key: String, private val
        continuation: Continuation<Boolean>
    ) : ResultCallback<AdStatus> {
        /**
         * Logs every status with its key. SHOWED adds one to showCount and stores a 23-byte entry
         * built the same way as in the steps, with a constant chosen by key; a key matching no
         * branch stores nothing but is still counted.
         */
        override fun accept(status: AdStatus) {
            logger().warn(
                oO0ooO0o.oOo0o0O0(byteArrayOf(), 86) + key +
                        StringCipher.decode(byteArrayOf(), 84) + status
            )
            when (status) {
                AdStatus.SHOWED -> {
                    showCount.incrementAndGet()
                    when (key) {
                        oO0ooO0o.oOo0o0O0(byteArrayOf(), 10) -> {
                            val entryBytes = ByteArray(23)
                            var index = 22
                            while (index >= 1) {
                                val previous = index - 1
                                entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                                index = previous
                            }
                            entryBytes[0] = (235 xor entryBytes[0].toInt()).toByte()
                            viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                        }
                        oO0ooO0o.oOo0o0O0(byteArrayOf(), 148) -> {
                            val entryBytes = ByteArray(23)
                            var index = 22
                            while (index >= 1) {
                                val previous = index - 1
                                entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                                index = previous
                            }
                            entryBytes[0] = (167 xor entryBytes[0].toInt()).toByte()
                            viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                        }
                        StringCipher.decode(byteArrayOf(), 105) -> {
                            val entryBytes = ByteArray(23)
                            var index = 22
                            while (index >= 1) {
                                val previous = index - 1
                                entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                                index = previous
                            }
                            entryBytes[0] = (238 xor entryBytes[0].toInt()).toByte()
                            viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                        }
                        oO0ooO0o.oOo0o0O0(byteArrayOf(), 30) -> {
                            val entryBytes = ByteArray(23)
                            var index = 22
                            while (index >= 1) {
                                val previous = index - 1
                                entryBytes[index] = (entryBytes[index].toInt() xor entryBytes[previous].toInt()).toByte()
                                index = previous
                            }
                            entryBytes[0] = (216 xor entryBytes[0].toInt()).toByte()
                            viewModel.storeEntry(String(entryBytes, Charsets.UTF_8))
                        }
                        else -> {

                        }
                    }
                }

                // Both failure statuses resume the waiting step with true so the chain does not
                // stall on an ad that never appeared; every other status is only logged.
                AdStatus.SHOW_FAIL, AdStatus.SHOWED_FAIL -> {
                    continuation.resumeWith(Result.success(true))
                }
                else -> {}
            }
        }

    }

    /**
     * A tagged logger is looked up on every call, not cached.
     */
    fun logger(): LogFacade.Logger = LogFacade.tag(oO0ooO0o.oOo0o0O0(byteArrayOf(), 213))
    /**
     * Inflates without attaching; the container only supplies layout parameters.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = NfFragmentGamePushBinding.inflate(
        inflater,
        container,
        false
    )

    /**
     * Reports the number of shown ads before closing, so the listener runs while the activity is
     * still present.
     */
    fun finishPage() {
        val count = showCount.get()
        logger().debug(oO0ooO0o.oOo0o0O0(byteArrayOf(), 18) + count)
        stateListener?.accept(count)
        (activity as? BaseActivity)?.run {
            closeAd()
        } ?: activity?.finish()
        // A missing route (null) counts as enabled, so every tracked activity is finished unless
        // the resolved object explicitly reports false.
        val kl = RouteResolver.resolve(oO0ooO0o.oOo0o0O0(byteArrayOf(), 44)) as KL?
        if (kl?.isEnabled() != false) {
            ActivityTracker.getInstance().finishAllActivities(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
