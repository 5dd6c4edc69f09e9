/*
 * Sets up the big gift dialog once its activity is created. The countdown text starts disabled
 * with a dismiss click listener, and a layout-change listener is added to the action button. A
 * four-tick, one-second interval is fed to LotteryCountdownTick(4) on the main thread. The
 * subscription sits in a CompositeDisposable that onDestroyView disposes, so ticks end with the
 * view.
 */
package app.award.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.animation.transition.OverlayOptions
import app.shared.common.core.databinding.LibcommonFragmentGiftBigDialogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 大额红包框：按钮摆好后在上面叠加引导动画，倒计时结束后才能点关闭
 */
class GiftBigDialog : BaseDialogFragment<LibcommonFragmentGiftBigDialogBinding>() {

    /**
     * Built on first access and then kept for the dialog's lifetime.
     */
    val overlayOptions: Lazy<OverlayOptions> = lazy { OverlayOptions() }

    private var disposables: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentGiftBigDialogBinding =
        LibcommonFragmentGiftBigDialogBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A disabled view delivers no clicks, so the listener set next stays inert until something
        // enables the view.
        binding.countdownText.isEnabled = false
        binding.countdownText.setOnClickListener(DismissClickListener3(this))
        binding.actionButton.addOnLayoutChangeListener(AdStateTracker(this))
        disposables = CompositeDisposable().apply {
            add(
                Observable.interval(0L, 1L, TimeUnit.SECONDS).take(4L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = LotteryCountdownTick(4L))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks from reaching views that are gone. Nulling the field lets
        // a later onActivityCreated build a fresh container.
        disposables?.dispose()
        disposables = null
    }
}

/** The big gift dialog under the name its helpers use. */
typealias DownloadHost = GiftBigDialog
