/*
 * Shows a dialog pinned to the top of the screen whose close view starts hidden, while a
 * four-tick, one-second interval feeds CountdownLabelAction on the main thread. When the activity
 * is created, it also logs an analytics event and requests a full-screen ad into adContainer. The
 * ad's status callbacks go to AdStatusHandler. Close and confirm clicks each log an event, dismiss
 * with code -2 and dismiss allowing state loss. The interval subscription lives in a
 * CompositeDisposable that onDestroyView clears and drops.
 */
package app.award.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.fullscreen.loader.AdLoader
import app.shared.common.core.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding as PhraseWrongTipsBinding
import app.core.internal.common.AnalyticsSink
import app.support.strings.cipher.codec.StringCipher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import text.cipher.StringDecoder

class PhraseWrongTipsDialog : BaseDialogFragment<PhraseWrongTipsBinding>() {
    /**
     * Holds the countdown subscription. It is created in onActivityCreated and nulled in
     * onDestroyView, so a recreated view gets a fresh container.
     */
    private var disposable: CompositeDisposable? = null

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhraseWrongTipsBinding {
        return PhraseWrongTipsBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeView.visibility = View.GONE
        // Reuses the existing container if one survives from an earlier call.
        if (null == disposable) disposable = CompositeDisposable()
        // interval(0, 1s).take(4) emits 0, 1, 2, 3, the first at once, which matches the 4L total
        // given to the tick action.
        disposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownLabelAction(this, 4L))
        )
        AnalyticsSink.onEvent(StringCipher.decode(byteArrayOf(), 175), mapOf(StringCipher.decode(byteArrayOf(), 188) to StringCipher.decode(byteArrayOf(), 145)))
        AdLoader.reqFullScreen(StringDecoder.decode(byteArrayOf(), 90), binding.adContainer, this, adLoadListener = AdStatusHandler)
        binding.closeView.setOnClickListener {
            AnalyticsSink.onEvent(StringDecoder.decode(byteArrayOf(), 45), mapOf(StringDecoder.decode(byteArrayOf(), 28) to StringDecoder.decode(byteArrayOf(), 77)))
            dismissWithCode(-2)
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            AnalyticsSink.onEvent(StringDecoder.decode(byteArrayOf(), 185), mapOf(StringCipher.decode(byteArrayOf(), 232) to StringCipher.decode(byteArrayOf(), 249)))
            dismissWithCode(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Clearing disposes the running countdown, so pending ticks stop once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.clear()
        disposable = null
    }


    object AdStatusHandler : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
            // Only the status whose ordinal is 3 is reported, and every other status is ignored.
            if (status.ordinal == 3) {
                AnalyticsSink.onEvent(StringCipher.decode(byteArrayOf(), 179), mapOf(StringDecoder.decode(byteArrayOf(), 74) to StringDecoder.decode(byteArrayOf(), 140)))
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so that the dialog sits at the top of
        // the screen.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
