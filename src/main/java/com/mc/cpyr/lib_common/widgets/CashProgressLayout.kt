/*
 * A RelativeLayout that inflates a data-bound cash progress view and drives it through observable
 * fields. Setting mMoney stores the amount, writes it as whole-number progress and animates from 0
 * up to it over one second. Setting mMax formats mMax minus mMoney through WalletController into
 * the label and sets max progress. mMax reads mMoney at the moment it is assigned, so set mMoney
 * first. The mode is read once from XML attributes during construction.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import app.module.common.lib.R
import app.shared.common.core.databinding.LibcommonLayoutCashProgressBinding as CashProgressViews
import app.ui.award.settings.AdLoaderApi as WalletController
import app.ui.cash.countdown.ProgressAnimatorListener
import app.text.append.codec.impl.StringAppender
import app.text.cipher.codec.impl.StringCipher

class CashProgressLayout(context: Context, attr: AttributeSet) :
    RelativeLayout(context, attr) {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringCipher.decode(byteArrayOf(), 39)
        }
    }

    internal val binding: CashProgressViews

    /**
     * Replacing a field through its property below sends later set() calls to the new instance,
     * and anyone holding the old instance stops seeing updates.
     */
    private var progress: ObservableField<Int> = ObservableField(0)
    private var maxText: ObservableField<String> = ObservableField()
    private var maxProgress: ObservableField<Int> = ObservableField(0)

    private var mode: ObservableField<Int> = ObservableField(0)

    // The setter only refreshes the label and bar; the stored value stays 100.
    var mMax = 100
        set(value) {
            // Example: mMax = 100 with mMoney = 25.5 formats 74.5 for the label and sets max
            // progress to 70.
            val valueMoney = (value - mMoney).toFloat()
            val money = WalletController.instance.formatValue(valueMoney)
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 195, builder, money)
            maxText.set(
                builder.append(StringCipher.decode(byteArrayOf(), 147)).toString()
            )
            maxProgress.set(value - 30)
        }

    var mMoney: Float = 0f
        set(value) {
            field = value
            // The amount is truncated to Int, so 3.9 becomes progress 3 and an animation target of
            // 3.
            progress.set(field.toInt())
            startProgress(field.toInt())
        }


    var mProgress: ObservableField<Int>
        get() = progress
        set(value) {
            progress = value
        }

    var mMode: ObservableField<Int>
        get() = mode
        set(value) {
            mode = value
        }


    var mMaxProgress: ObservableField<Int>
        get() = maxProgress
        set(value) {
            maxProgress = value
        }


    var sMAX: ObservableField<String>
        get() = maxText
        set(value) {
            maxText = value
        }

    var animator: ValueAnimator? = null
    /**
     * Ends any running animation, which jumps it to its final value, then starts a one-second
     * decelerating run from 0. A target of 0 or less starts nothing.
     */
    private fun startProgress(maxProgress: Int) {
        if (animator != null) {
            animator?.end()
        }
        if (maxProgress > 0) {
            animator = ValueAnimator.ofInt(0, maxProgress).apply {
                duration = 1000
                interpolator = DecelerateInterpolator()
                repeatCount = 0
                // Each animated frame goes to ProgressAnimatorListener, which is given this
                // layout.
                addUpdateListener(ProgressAnimatorListener(this@CashProgressLayout))
                start()
            }
        }
    }

    override fun onLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        super.onLayout(p0, p1, p2, p3, p4)
    }


    init {
        val rootView =
            DataBindingUtil.inflate<CashProgressViews>(
                LayoutInflater.from(context),
                R.layout.libcommon_layout_cash_progress,
                this,
                true
            )
        binding = rootView

        // Passes this layout to the binding's view variable; this must follow inflation because
        // binding is assigned just above.
        rootView.setView(this)

        // A failure while reading attributes is only printed and leaves mode at 0. recycle runs in
        // finally whenever the array was obtained.
        var type: TypedArray? = null
        try {
            type = context.obtainStyledAttributes(attr, R.styleable.CashProgressLayout)
            mode.set(type.getInt(R.styleable.CashProgressLayout_mode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            type?.recycle()
        }
    }

}
