/*
 * Shows a reward dialog for an amount passed in through the arguments bundle. When the view is set
 * up, the fragment reads that amount and multiplies it by the wallet multiplier. It saves the
 * product, fills the labels, starts a four-tick countdown and loads an ad into the overlay
 * container. Tapping confirm shows a full-screen ad, and its status callback hands dismiss or
 * retry work to the ActionDispatcher. The Rx subscription lives in a CompositeDisposable that is
 * created on demand and disposed in onDestroyView.
 */
package app.award.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.base.kit.ui.lifecycle.util.ActionDispatcher
import app.common.base.lib.core.global.ScreenUtils
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.lib.common.award.R
import ad.fullscreen.loader.AdLoader
import app.lib.common.award.databinding.AwardDialogBinding
import app.animation.transition.OverlayOptions
import app.lib.common.award.helper.ServiceState
import app.animation.transition.ToastHelper
import app.animation.transition.showToast
import app.lib.common.award.report.AdShowRecorder
import app.ui.anim.zoom.FloatFormatter
import app.ui.anim.zoom.playZoomAnimation
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.award.settings.AdLoaderApi as WalletController
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit

class AwardDialogFragment : BaseDialogFragment<AwardDialogBinding>() {
    companion object Factory {
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 126)
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 174)
        }

        fun newInstance(amount: Float): AwardDialogFragment {
            val bundle = Bundle().apply {
                putFloat(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 162), amount)
            }
            return AwardDialogFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Converts the amount to Float so both factories write the same Float argument.
         */
        fun newInstance(amount: Int): AwardDialogFragment = newInstance(amount.toFloat())
    }

    /**
     * Bound to this fragment and used only by the confirm-button ad callback for the dismiss and
     * retry runnables.
     */
    private val dispatcher = ActionDispatcher(this)

    private var rewardAmount = 0F
    /**
     * Read-only view of the unmultiplied amount; it stays 0 until onActivityCreated reads the
     * arguments.
     */
    val goldAmount: Float
        get() = rewardAmount
    /**
     * Defaults to 1 and is replaced by the wallet multiplier during setup.
     */
    private var multiplier = 1

    /**
     * Nullable so onDestroyView can drop it; the next setup then builds a fresh container instead
     * of reusing a disposed one, which would refuse new subscriptions.
     */
    private var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    /**
     * Created lazily, on the first layout pass of the confirm button.
     */
    private val overlayOptions: Lazy<OverlayOptions> =
        lazy { OverlayOptions() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AwardDialogBinding {
        val binding = AwardDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment under the view-tree lifecycle owner tag, so lookups of that
        // owner starting from goldView find this fragment.
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)

        // A missing bundle or missing key both yield 0.
        rewardAmount = arguments?.getFloat(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 14),
            0F
        ) ?: 0F

        disposables.let {
            val createDisposable = if (it != null) {
                it
            } else {
                io.reactivex.rxjava3.disposables.CompositeDisposable().also { disposables = it }
            }
            // Emits 0, 1, 2 and 3, one second apart and starting immediately; the ticks are timed
            // on the io scheduler and delivered on the main thread.
            val source = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            val subscription = source.subscribeBy(onNext = CountdownHandler(this, 4L))
            createDisposable.add(subscription)
        }

        when (ServiceState.service.ordinal) {
            1 -> AnalyticsSink.track(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 86))
            2 -> AnalyticsSink.track(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 60))
        }

        // The close button starts hidden; once it is shown, a tap reports result -2 before
        // dismissing.
        binding.closeView.isGone = true
        binding.closeView.setOnClickListener {
            closeWithResult(-2)
            // Allowing state loss keeps a tap that arrives after the state is saved from throwing.
            dismissAllowingStateLoss()
        }

        multiplier = WalletController.instance.sMultiplier
        binding.rewardCountView.text = "${multiplier}"
        // The saved value includes the multiplier, but the labels show the base amount. For
        // example, 2.5 with multiplier 3 saves 7.5.
        WalletController.instance.saveReward(rewardAmount * multiplier)
        binding.rewardValueView.text =
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 255) +
                FloatFormatter.format(rewardAmount, 2) + ""
        binding.goldView.setGoldNum(rewardAmount)

        val button = binding.confirmButton
        // Button width is 0 until layout, so the overlay is placed on the first layout change.
        button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the overlay is added only once even if the
                // button lays out again.
                v.removeOnLayoutChangeListener(this)
                val viewWidth = this@AwardDialogFragment.binding.confirmButton.width
                val viewHalfWidth = viewWidth / 2

                // Half the button width minus 40dp. For example, a 600px button at density 3 gives
                // 300 − 120 = 180px, with a 30px margin.
                val offset = viewHalfWidth -
                    app.util.DensityUtils.dpToPx(requireActivity(), 40)
                val margin = app.util.DensityUtils.dpToPx(requireActivity(), 10)
                val options = overlayOptions.value

                with(this@AwardDialogFragment.binding) {
                    options.addOverlay(
                        container,
                        confirmButton,
                        offset,
                        margin
                    )
                }
            }
        })

        binding.confirmButton.apply {
            var buttonText = getString(R.string.libcommon_dialog_award_tx)
            // Before the app counts as launched, the label is passed through the helper together
            // with the default text.
            if (!AppProxy.isLaunched()) {
                buttonText = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(
                    byteArrayOf(), 67, StringBuilder(), buttonText
                )
            }
            text = buttonText
        }.run {
            // Starts the zoom animation tied to the view lifecycle rather than the fragment
            // lifecycle.
            playZoomAnimation(viewLifecycleOwner)
        }

        binding.confirmButton.setOnClickListener {
            // Disabled right away, so further taps cannot start another ad show while the button
            // stays disabled.
            binding.confirmButton.isEnabled = false

            when (ServiceState.service.ordinal) {
                1 -> AnalyticsSink.track(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 154))
                2 -> AnalyticsSink.track(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 222))
            }

            AdLoader.instance.show(
                name = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 85),
                childFragmentManager
            ) { status ->
                // branches are keyed on the AdStatus ordinal
                when (status.ordinal) {
                    // Refreshes ServiceState before reading its ordinal again, so the tracking
                    // check sees the updated service.
                    3 -> {
                        ServiceState.update()
                        if (ServiceState.service.ordinal == 1) {
                            AnalyticsSink.track(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 241))
                        }
                    }

                    // Dismissing and retrying go through the dispatcher instead of acting directly
                    // inside the ad callback.
                    5 -> dispatcher.dispatch(DismissDialogRunnable(this@AwardDialogFragment))

                    6 -> {
                        val actionRunnable = RetryRunnable(this@AwardDialogFragment)
                        dispatcher.dispatch(actionRunnable)
                    }

                    // Any ordinal not handled here is ignored.
                    7 -> {
                        ToastHelper.showToast(
                            this@AwardDialogFragment.getString(R.string.get_award_err),
                            binding.confirmButton
                        )
                    }
                }
            }
        }

        AdLoader.instance.showInContainer(
            name = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 60),
            container = binding.overlayContainer,
            owner = this
        ) {
            // Only a successful show is recorded or tracked; every other status is ignored.
            if (it == AdStatus.SHOW_SUCCESS) {
                when (ServiceState.service.ordinal) {
                    1 -> AdShowRecorder.record()
                    2 -> AnalyticsSink.track(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 156))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the countdown subscription along with the view.
        disposables?.dispose()
        disposables = null
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart so the dialog window exists; the window is sized to the full screen and
        // pinned to the top.
        val window = dialog?.window
        window?.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        window?.attributes?.gravity = Gravity.TOP
    }

}
