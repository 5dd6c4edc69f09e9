/*
 * A full-height, transparent dialog that shows the user's current cash balance, how much is still
 * missing to reach a target amount, and a progress bar toward that target. In onActivityCreated it
 * reads the two amounts from the fragment arguments and reports an event. It then builds the
 * styled title and amount texts, sets the button label and listeners, starts the button zoom and
 * feeds the progress layout. currentMoney and targetMoney must be read before the binding is
 * filled, because every text and the progress values come from them. onStop cancels and clears any
 * progress animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.Locale

import app.ui.anim.zoom.playZoomAnimation
import app.shared.common.core.databinding.EventLogger as MoneyTaskBinding
import app.award.dialog.BaseDialogFragment
import app.dialog.vest.MoneyTaskAdClickListener
import app.dialog.vest.MoneyTaskDismissListener
import app.core.internal.common.AppProxy
import app.report.EventReporter
import app.base.di.AppComponentHolder
import app.common.base.lib.core.global.ScreenUtils
import app.support.crypt.strings.text.StringDecryptor
import app.support.outline.helper.OutlineSupport
import runtime.strings.StringDecoder
import ui.kit.base.util.DimenUtils

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseDialogFragment<MoneyTaskBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private var currentMoney = 0.0F //当前用户现金余额
    private var targetMoney = 0.0F //目标金额

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Height is the screen height minus 74dp, so at density 3 on a 2000px screen the dialog is
     * 2000 - 222 = 1778px tall.
     */
    override fun getDialogHeight(): Int {
        return ScreenUtils.getScreenHeight() - DimenUtils.dp2px(
            AppComponentHolder.baseAppComponent.context(),
            74
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): MoneyTaskBinding {
        return MoneyTaskBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments both amounts stay 0, so the texts show zero and the progress maximum
        // is 0.
        arguments?.run {
            currentMoney = getFloat(StringDecryptor.decrypt(byteArrayOf(), 139))
            targetMoney = getFloat(StringDecoder.decode(byteArrayOf(), 236))
        }
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 81))

        binding.run {
            // 当前金额：整段放大并着色
            val preMoneyStr = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 210), currentMoney)
            // titleText equals preMoneyStr, so indexOf returns 0 and the spans cover the whole
            // title.
            val titleText = preMoneyStr + ""
            val titleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 194))
            val titleSpan = SpannableString(titleText)
            // A parsed color of 0 (fully transparent) skips both spans, leaving the title
            // unstyled.
            if (titleColor != 0) {
                val start = titleText.indexOf(preMoneyStr)
                if (start >= 0) {
                    // The true flag makes 63 a dip size rather than pixels.
                    titleSpan.setSpan(
                        AbsoluteSizeSpan(63, true),
                        start,
                        preMoneyStr.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    OutlineSupport.setColorSpan(
                        titleColor,
                        titleSpan,
                        start,
                        preMoneyStr.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            titleView.text = titleSpan

            // The remaining amount is clamped at zero, so current 12.5 against target 10 gives
            // -2.5, which shows as 0.
            val moneyStr = (targetMoney - currentMoney).takeIf { it >= 0 } ?: 0F
            val moneyText = String.format(Locale.getDefault(), StringDecryptor.decrypt(byteArrayOf(), 235), moneyStr)
            // toInt truncates, so a target of 9.9 is shown as 9.
            val targetText = targetMoney.toInt().toString()
            val builder = StringBuilder()
            OutlineSupport.appendDecoded(byteArrayOf(), 165, builder, moneyText)
            val moneyNumberStr = builder.append(StringDecoder.decode(byteArrayOf(), 210))
                .append(targetText)
                .append('元')
                .toString()
            //金额：差额与目标金额着色，找不到时停止
            val amountColor = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 72))
            val amountSpan = SpannableString(moneyNumberStr)
            if (amountColor != 0) {
                // indexOf takes the first match, so if the target digits also occur earlier (for
                // example inside moneyText), that earlier spot is colored. A missing highlight
                // stops the loop, so any highlights after it stay uncolored.
                for (highlight in arrayOf(moneyText, targetText)) {
                    val start = moneyNumberStr.indexOf(highlight)
                    if (start < 0) {
                        break
                    }
                    OutlineSupport.setColorSpan(
                        amountColor,
                        amountSpan,
                        start,
                        highlight.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            amountView.text = amountSpan

            // 按钮文字
            var handleResText = StringDecoder.decode(byteArrayOf(), 158)
            // When AppProxy reports not active, the label is passed through joinDecoded and the
            // result replaces it.
            if (!AppProxy.isActive()) {
                handleResText = OutlineSupport.joinDecoded(byteArrayOf(), 67, StringBuilder(), handleResText)
            }
            confirmButton.text = handleResText
            // Both listeners get this dialog instance so they can act on it when clicked.
            confirmButton.setOnClickListener(MoneyTaskAdClickListener(this@MoneyTaskDialog))
            closeButton.setOnClickListener(MoneyTaskDismissListener(this@MoneyTaskDialog))

            // The zoom animation is bound to the view lifecycle owner rather than to the fragment.
            confirmButton.playZoomAnimation(viewLifecycleOwner)
            progressLayout.run {
                mMoney = currentMoney
                // The progress maximum is truncated to an Int, while the current value keeps its
                // fraction.
                mMax = targetMoney.toInt()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The animator is cancelled and set to null so a stopped dialog leaves no progress
        // animation running. The safe call means nothing happens if no animator was started.
        binding.progressLayout.run {
            animator?.cancel()
            animator = null
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
