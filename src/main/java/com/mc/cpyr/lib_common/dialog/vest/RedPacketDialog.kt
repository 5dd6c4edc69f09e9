/*
 * A reward dialog fragment that reads amount, money and maxAmount from its arguments in
 * onActivityCreated and then fills its views from them. A zero amount gives a plain title; any
 * other amount is formatted and its digits are enlarged and highlighted in the title. money feeds
 * both the AnimatorDriver on amountLabel and progressLayout, and maxAmount feeds the count text
 * and the progress maximum. onStop cancels and clears the progress layout's animator, so the
 * fields must be set in onActivityCreated before either of these reads them.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.animation.lifecycle.AnimatorDriver
import app.shared.common.core.databinding.LibcommonDialogRedPacketBinding as MediaTemplateBinding
import app.award.dialog.BaseDialogFragment
import app.dialog.vest.RedPacketCancelListener
import app.dialog.vest.RedPacketCloseListener
import app.dialog.vest.RedPacketDataHandler
import app.ui.anim.zoom.playZoomAnimation
import app.ui.award.settings.AdLoaderApi as WalletController
import app.platform.config.core.base.holder.ZxWebProviderConfig
import app.base.di.AppComponentHolder as lockArgs
import app.strings.append.impl.AppendDecoder
import app.strings.codec.impl.base.ByteDecoder
import app.util.DensityUtils as DimenConverter
import support.text.StringCipher

/**
 * 红包奖励弹窗
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseDialogFragment<MediaTemplateBinding>() {
    companion object {
        const val DEFAULT_ZERO = 0

        init {
            StringCipher.decode(byteArrayOf(), 214)
            ByteDecoder.decode(byteArrayOf(), 113)
            ByteDecoder.decode(byteArrayOf(), 132)
            StringCipher.decode(byteArrayOf(), 212)
        }
    }

    /**
     * Zero selects the plain title branch; any other value is formatted into the highlighted
     * title.
     */
    @JvmField
    var amount: Float = 0f

    /**
     * Shared by the label animation and progressLayout.mMoney, so both show the same value.
     */
    @JvmField
    var money: Float = 0f

    /**
     * Appears after '满' in the count text and becomes progressLayout.mMax.
     */
    @JvmField
    var maxAmount: Int = 0

    /**
     * Color int 0 is fully transparent, so the dialog window gets no visible backdrop.
     */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(DEFAULT_ZERO)

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): MediaTemplateBinding {
        return MediaTemplateBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With null arguments nothing is read and all three fields stay 0. A missing key also
        // reads as 0 or 0f from the Bundle.
        arguments?.apply {
            amount = getFloat(ByteDecoder.decode(byteArrayOf(), 196))
            money = getFloat(StringCipher.decode(byteArrayOf(), 251))
            maxAmount = getInt(ByteDecoder.decode(byteArrayOf(), 225))
        }

        // Exact float comparison, so only a true 0f takes the plain title.
        if (amount == 0f) {
            binding.titleText.text = StringCipher.decode(byteArrayOf(), 177)
        } else {
            val amountText = WalletController.status.getInstance().formatValue(amount)
            val s = ByteDecoder.decode(byteArrayOf(), 155) + amountText
            val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 61))
            val spannableString = SpannableString(s)
            // parseColor returns 0 only for fully transparent black; in that case the title keeps
            // its default styling.
            if (color != 0) {
                // Finds the first match, so if the prefix already contains the same text, the
                // spans land there. Example: a 3-char prefix and "1.5" give start 3 and end 6.
                val start = s.indexOf(amountText, 0, false)
                if (start >= 0) {
                    // The true flag makes 15 a dp size, not px.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(15, true),
                        start,
                        start + amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        BackgroundColorSpan(color),
                        start,
                        start + amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.titleText.text = spannableString
        }

        // Tied to viewLifecycleOwner, so the animation follows the view's lifecycle, not the
        // fragment's.
        AnimatorDriver(viewLifecycleOwner, RedPacketDataHandler(this@RedPacketDialog)).start(
            binding.amountLabel,
            1000L,
            66.01f,
            money
        )

        // The builder already holds '满' plus maxAmount, e.g. "满50" for 50.
        binding.countText.text = AppendDecoder.decodeInto(
            byteArrayOf(), 145, StringBuilder().append('满').append(maxAmount)
        )
        binding.actionButton.text = StringCipher.decode(byteArrayOf(), 104)
        // Both listeners receive this dialog instance.
        binding.actionButton.setOnClickListener(RedPacketCancelListener(this))
        binding.closeButton.setOnClickListener(RedPacketCloseListener(this))
        binding.actionButton.playZoomAnimation(this)

        // 进度条初始化
        binding.apply {
            progressLayout.mMoney = money
            progressLayout.mMax = maxAmount
        }
    }

    override fun onStop() {
        super.onStop()
        binding.apply {
            // The ?. skips the cancel when no animator was set; nulling it drops the stopped
            // animator.
            progressLayout.animator?.cancel()
            progressLayout.animator = null
        }
    }

    override fun getMaxProgress(): Int {
        // Total minus 74dp in px. Example: 1080 with density 3 gives 1080 - 222 = 858.
        return ZxWebProviderConfig.getTotal() -
            DimenConverter.dpToPx(lockArgs.baseAppComponent.vastConfigHolder(), 74)
    }

    override fun onDestroyView() {
        // Only delegates; no view references are cleared here.
        super.onDestroyView()
    }
}
