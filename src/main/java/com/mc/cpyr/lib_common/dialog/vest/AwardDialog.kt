/*
 * Shows a reward dialog that displays an amount and lets the user claim it; in stage 1 the claim
 * loads an ad whose callback multiplies the amount, credits it to the wallet and moves the dialog
 * to stage 2. onActivityCreated reads rewardAmount and stage from the arguments, then reads the
 * multiplier, wires the close and claim buttons, and renders the title, amount and balance through
 * updateTitle, updateAmountText and showStatusText. The stage field is the state they all share:
 * stage 1 offers the ad-backed claim, while in stage 2 the claim button behaves like close. Both
 * button exits set result code -3 before dismissing.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.module.lib.common.R
import ad.fullscreen.loader.AdLoader
import app.award.dialog.BaseDialogFragment
import app.ui.award.settings.AdLoaderApi as WalletController
import app.shared.common.core.databinding.DownloadHost as LibcommonDialogAwardBinding
import app.animation.transition.OverlayOptions
import app.animation.transition.SourceRouter
import app.animation.transition.ToastHelper
import app.animation.transition.showToast
import app.util.outline.text.TextOutlines
import app.util.text.crypt.codec.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import support.ui.unit.display.DisplayUtils
import vendor.crypt.StringDecryptor

/**
 * Registered under an ARouter path so the dialog can be opened by path instead of by class
 * reference.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseDialogFragment<LibcommonDialogAwardBinding>() {

    /**
     * Base amount before multiplying; overwritten from the arguments when that key is present.
     */
    var rewardAmount: Float = 0f
    /**
     * Starts at 1 but is replaced from the wallet controller in onActivityCreated before any
     * amount is rendered.
     */
    var multiplier: Int = 1
    var stage: Int = 1 // 1: initial, 2: doubled
    /**
     * Created lazily, on the first layout pass of the container that adds the overlay.
     */
    val viewModel: OverlayOptions by lazy { OverlayOptions() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibcommonDialogAwardBinding {
        return LibcommonDialogAwardBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the title as prefix, formatted amount and the yuan sign, and enlarges and colours
     * only the amount part.
     */
    fun updateAmountText(isAfterDouble: Boolean) {
        // With rewardAmount 0.5 and multiplier 3, stage 1 shows formatValue(1.5) and stage 2 shows
        // formatValue(0.5); isAfterDouble forces the multiplied 1.5 whatever the stage.
        var currencyStr = if (stage == 1) WalletController.holder.instance.formatValue(rewardAmount * multiplier)
            else WalletController.holder.instance.formatValue(rewardAmount)
        if (isAfterDouble) currencyStr = WalletController.holder.instance.formatValue(rewardAmount * multiplier)

        // The separate amount line only appears in stage 1.
        binding.amountText.visibility = if (stage == 1) View.VISIBLE else View.GONE
        binding.amountText.text = StringDecryptor.decrypt(byteArrayOf(), 20) + rewardAmount + ""
        val prefixStr = if (stage == 1) StringDecoder.decode(byteArrayOf(), 22) else StringDecoder.decode(byteArrayOf(), 82)
        val titleFull = "$prefixStr${currencyStr}元"
        val titleView = binding.titleText
        val color = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 32))
        val sb = SpannableString(titleFull)
        // Spans are applied only when the parsed colour is non-zero; otherwise the title is set as
        // plain text.
        if (color != 0) {
            // titleFull is built from currencyStr, so the search finds it; the first match gets
            // the spans.
            val idx = titleFull.indexOf(currencyStr)
            if (idx >= 0) {
                sb.setSpan(
                    AbsoluteSizeSpan(39, true),
                    idx,
                    idx + currencyStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(
                    ForegroundColorSpan(color),
                    idx,
                    idx + currencyStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        titleView.text = sb
    }

    /**
     * Sets the action button label; after doubling it also removes the compound drawables so no
     * icon remains next to the label.
     */
    fun updateTitle(hasDoubled: Boolean) {
        if (hasDoubled) {
            binding.actionText.text = StringDecoder.decode(byteArrayOf(), 106)
            binding.actionText.setCompoundDrawables(null, null, null, null)
        } else {
            var actionStr = StringDecryptor.decrypt(byteArrayOf(), 70)
            // Extra text is appended to the label only when AppProxy reports the app as not
            // launched.
            if (!AppProxy.instance.isLaunched()) {
                actionStr = TextOutlines.appendDecoded(byteArrayOf(), 67, StringBuilder(), actionStr)
            }
            binding.actionText.text = actionStr
        }
    }

    /**
     * Replaces the status line on every call, so callers pass the freshly formatted balance each
     * time.
     */
    fun showStatusText(statusText: String) {
        binding.statusText.text = StringDecoder.decode(byteArrayOf(), 77) + statusText + ""
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 208)
            StringDecryptor.decrypt(byteArrayOf(), 104)
            StringDecryptor.decrypt(byteArrayOf(), 23)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read arguments
        val args = arguments
        // If the argument key is missing, the current field value is kept; if arguments is null,
        // both lets below are skipped and the fields stay unchanged.
        val argRewardAmount = args?.getFloat(StringDecoder.decode(byteArrayOf(), 237), rewardAmount)
        // A missing stage argument defaults to 1.
        val argStage = args?.getInt(StringDecoder.decode(byteArrayOf(), 79), 1)
        argRewardAmount?.let { rewardAmount = it }
        argStage?.let { stage = it }

        // Stage 1 logs one fixed event; other stages pick an event from the ordinal of the source
        // that SourceRouter passes in.
        if (stage == 1) {
            AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 26))
        } else {
            SourceRouter.loadSource {
                when (it.ordinal) {
                    3 -> {
                        AnalyticsSink.trackEvent(StringDecryptor.decrypt(byteArrayOf(), 139))
                    }
                    4 -> {
                        AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 174))
                    }
                    5 -> {
                        AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 92))
                    }
                    9 -> {
                        val bs = byteArrayOf()
                        var i1 = 24
                        while (i1 >= 1) {
                            val i = i1 - 1
                            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                            i1 = i
                        }
                        bs[0] = (105 xor bs[0].toInt()).toByte()
                        AnalyticsSink.trackEvent(String(bs, Charsets.UTF_8))
                    }
                }
            }
        }

        // Must run before updateAmountText and the claim handler, which both multiply by this
        // value.
        multiplier = WalletController.holder.instance.getMultiplier()

        binding.container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // 只監聽一次，移除監聽器
                v.removeOnLayoutChangeListener(this)
                // 獲取 claimButton 的寬度
                val claimButtonWidth = binding.claimButton.width
                // Offset is half the button width minus 40dp; for a 600px button at density 3 that
                // is 300 - 120 = 180px.
                val claimButtonCenterX = claimButtonWidth / 2 - DisplayUtils.dpToPx(requireActivity(), 40)

                viewModel.addOverlay(
                    binding.container,
                    binding.claimButton,
                    claimButtonCenterX,
                    DisplayUtils.dpToPx(requireActivity(), 10)
                )
            }
        })

        // Closing logs an event that depends on stage and source, then reports -3 and dismisses
        // even if state was already saved.
        binding.closeView.setOnClickListener {
            SourceRouter.loadSource {
                if (stage == 1) {
                    AnalyticsSink.trackEvent(StringDecryptor.decrypt(byteArrayOf(), 152))
                } else {
                    when (it.ordinal) {
                        3 -> {
                            AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 73))
                        }
                        4 -> {
                            AnalyticsSink.trackEvent(StringDecryptor.decrypt(byteArrayOf(), 28))
                        }
                        5 -> {
                            AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 133))
                        }
                        9 -> {
                            val bs = byteArrayOf()
                            var i1 = 25
                            while (i1 >= 1) {
                                val i = i1 - 1
                                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                                i1 = i
                            }
                            bs[0] = (40 xor bs[0].toInt()).toByte()
                            AnalyticsSink.trackEvent(String(bs, Charsets.UTF_8))
                        }
                    }
                }
            }
            setResultCode(-3)
            dismissAllowingStateLoss()
        }

        // Stage 2 means the dialog was opened after doubling, so the title shows the doubled label
        // from the start.
        val hasDoubled = stage == 2
        val doubledAmount = WalletController.holder.instance.formatValue(rewardAmount * 2)
        updateTitle(hasDoubled)
        // Passing false lets the stage decide whether the multiplied or the plain amount is shown.
        updateAmountText(false)
        // Initialize wallet, then read balance and show
        WalletController.holder.instance.apply {
            ensureInitialized()
            showStatusText(formatValue(getBalance()))
        }

        // In stage 2 the claim button only logs an event and closes with -3, like the close view.
        binding.claimButton.setOnClickListener {
            if (stage == 2) {
                SourceRouter.loadSource {
                    when (it.ordinal) {
                        3 -> {
                            AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 73))
                        }
                        4 -> {
                            AnalyticsSink.trackEvent(StringDecryptor.decrypt(byteArrayOf(), 160))
                        }
                        5 -> {
                            AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 117))
                        }
                        9 -> {
                            val bs = byteArrayOf()
                            var i1 = 35
                            while (i1 >= 1) {
                                val i = i1 - 1
                                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                                i1 = i
                            }
                            bs[0] = (114 xor bs[0].toInt()).toByte()
                            AnalyticsSink.trackEvent(String(bs, Charsets.UTF_8))
                        }
                    }
                }
                setResultCode(-3)
                dismissAllowingStateLoss()
            } else {
                // In stage 1 the tap is logged before the ad is requested, so every attempt is
                // counted whatever the ad's outcome.
                AnalyticsSink.trackEvent(StringDecoder.decode(byteArrayOf(), 146))

                AdLoader.instance.loadAd(
                    StringDecoder.decode(byteArrayOf(), 248),
                    childFragmentManager,
                ) {
                    // Only ordinal 5 credits the wallet; ordinal 7 shows an error toast anchored
                    // to the claim button, and any other ordinal is ignored.
                    when (it.ordinal) {
                        5 -> {
                            // The credited amount is computed before stage changes, from the same
                            // rewardAmount and multiplier that updateAmountText(true) displays.
                            val newAmount = rewardAmount * multiplier
                            // Switching to stage 2 here makes later taps on the claim button close
                            // the dialog instead of loading another ad.
                            stage = 2
                            updateTitle(true)
                            updateAmountText(true)
                            WalletController.holder.instance.apply {
                                ensureInitialized()
                                addAmount(newAmount)
                                showStatusText(formatValue(getBalance()))
                            }
                        }
                        7 -> {
                            ToastHelper.showToast(getString(R.string.get_award_err), binding.claimButton)
                        }
                    }
                }
            }
        }
        // Places an ad view into the overlay container when the dialog starts; its callback result
        // is not used.
        AdLoader.instance.showAd(StringDecoder.decode(byteArrayOf(), 203), binding.overlayContainer, this@AwardDialog) {
            // Do nothing
        }
    }

    /**
     * Cancels and drops the close view's countdown before the base teardown, so the timer does not
     * keep running or stay referenced once the view is gone.
     */
    override fun onDestroyView() {
        val closeView = binding.closeView
        closeView.countDownTimer?.cancel()
        closeView.countDownTimer = null
        super.onDestroyView()
    }
}
