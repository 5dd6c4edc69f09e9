/*
 * Custom toolbar view that inflates a data-bound layout and reads a background drawable and an
 * integer theme from XML attributes. The theme decides whether the wallet view and the action
 * (back) view are shown. Clicks on those two views go to whichever ToolbarListener is stored when
 * the click happens. The OnToolbarListener overload wraps its listener so that a wallet click
 * calls onHomeClick. The wallet child is exposed so callers can update the balance and reach its
 * gold icon.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.mc.cpyr.lib_common.R
import app.shared.common.core.databinding.LibcommonViewToolbarBinding as ViewToolbarBinding

class CommonHeaderToolbar(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewToolbarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.libcommon_view_toolbar, this, true)
    private var toolbarBackground: Drawable
    private var theme = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)
        // With no background attribute set, the container falls back to a plain white
        // ColorDrawable.
        toolbarBackground = ta.getDrawable(R.styleable.CommonHeaderToolbar_common_toolbar_bg)
            ?: ColorDrawable(Color.WHITE)
        // A missing theme attribute gives 0, so by default the wallet is hidden and the action
        // view shows. Theme 1 shows both views.
        theme = ta.getInt(R.styleable.CommonHeaderToolbar_common_toolbar_theme, 0)

        // Theme 0 hides the wallet, theme 2 hides the action view
        binding.walletView.visibility = if (theme != 0) View.VISIBLE else View.GONE
        binding.actionView.visibility = if (theme == 2) View.GONE else View.VISIBLE
        binding.container.background = toolbarBackground

        ta.recycle()

        // The listener is looked up at click time, so it can be set after construction. With none
        // set, clicks do nothing.
        binding.actionView.setOnClickListener { toolbarListener?.onBackClick() }
        binding.walletView.setOnClickListener { toolbarListener?.onWalletClick() }
    }

    fun getWalletView(): CommonUserWalletView {
        return binding.walletView
    }

    /**
     * The property getter would otherwise get the JVM name getWalletView(), which clashes with the
     * function above.
     */
    @get:JvmName("walletViewValue")
    val walletView: CommonUserWalletView get() = getWalletView()

    fun setWalletBalance(balance: Float) {
        binding.walletView.setUserGold(balance)
    }

    fun setToolbarListener(listener: ToolbarListener) {
        toolbarListener = listener
    }

    /**
     * Adapts the older interface: a wallet click is routed to onHomeClick.
     */
    fun setToolbarListener(listener: OnToolbarListener) {
        setToolbarListener(object : ToolbarListener {
            override fun onWalletClick() = listener.onHomeClick()
            override fun onBackClick() = listener.onBackClick()
        })
    }

    /**
     * Returns the gold icon inside the wallet view through that view's internal binding.
     */
    fun coinTarget(): View = binding.walletView.binding.ivGold

    interface OnToolbarListener {
        fun onBackClick()
        fun onHomeClick()
    }

    interface ToolbarListener {
        fun onWalletClick()
        fun onBackClick()
    }

    /**
     * This initializer runs after the init block. Any listener assigned during init would be reset
     * to null here.
     */
    internal var toolbarListener: ToolbarListener? = null
}
