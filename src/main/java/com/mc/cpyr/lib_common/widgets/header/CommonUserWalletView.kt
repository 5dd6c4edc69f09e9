/*
 * Wallet badge view that sets its own visibility from AppProxy.isLaunched(). It paints its
 * container as a rounded rectangle filled from an XML color string. It also animates the displayed
 * gold amount. The current amount exists only as the text of goldText, which setUserGold parses
 * back as the start of each animation.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.core.internal.common.AppProxy
import com.common.drawable.builder.DrawableStyle
import com.common.drawable.builder.util.cxt
import com.core.security.strings.codec.ByteStringDecoder
import com.mc.cpyr.lib_common.R
import app.shared.common.core.databinding.LibcommonViewUserWalletBinding as ViewUserWalletBinding
import kotlin.text.toFloatOrNull

class CommonUserWalletView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    internal val binding: ViewUserWalletBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.libcommon_view_user_wallet, this, true)
    private var walletColor: String

    init {
        // Visibility is decided once, at construction. Later changes in AppProxy.isLaunched() are
        // not reflected.
        this.visibility = if (!AppProxy.isLaunched()) VISIBLE else GONE

        val types = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        walletColor = types.getString(R.styleable.CommonUserWalletView_common_wallet_color)
            ?: ByteStringDecoder.decode(byteArrayOf(), 135)

        val style = DrawableStyle().apply {
            shape = GradientDrawable.RECTANGLE
            color = 0
            // If the string is non-empty but Color.parseColor rejects it, the exception is printed
            // and the fill stays 0, which is fully transparent.
            try {
                if (!walletColor.isEmpty()) {
                    color = Color.parseColor(walletColor.trim())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This converts 16dp to pixels. At density 2.0 the radius is 32px.
            cornerRadius = cxt().resources.displayMetrics.density * 16f
        }
        val drawable = GradientDrawable()
        drawable.setColor(style.color)
        if (style.cornerRadius != 0f) {
            drawable.cornerRadius = style.cornerRadius
        }
        drawable.shape = style.shape
        binding.container.background = drawable

        types.recycle()
    }

    /**
     * The animation starts from the displayed text, or from 0 if that text isn't a number. For
     * example, "10.0" and a total of 20 animates from 10 to 20 over one second.
     */
    fun setUserGold(total: Float) {
        val gold = binding.goldText.text.toString().toFloatOrNull() ?: 0f
        ValueAnimator.ofFloat(gold, total).apply {
            duration = 1000
            // Text is written with Float.toString, so 20 ends as "20.0", which toFloatOrNull
            // parses back on the next call.
            addUpdateListener { binding.goldText.text = it.animatedValue.toString() }
            start()
        }
    }

}
