/*
 * A ConstraintLayout with a title and a gold amount text, both tinted with the tv_color attribute.
 * setGoldNum finds the nearest view-tree LifecycleOwner and starts an AnimatorDriver on the gold
 * text with the wallet's current total and that total plus the added amount. It then adds the
 * amount to the wallet through WalletController.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import app.base.log.LogFacade
import app.module.common.lib.R
import app.module.common.lib.anim.driver.AnimDriver
import app.animation.lifecycle.AnimatorDriver
import app.ui.award.settings.AdLoaderApi as WalletController
import app.ui.cash.countdown.GoldUpdateLambda

import ui.view.text.style.TextStyles

class MySelfGoldView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val log: LogFacade.Logger
        get() = LogFacade.getLogger(
            MySelfGoldView::class.java.simpleName
        )

    private lateinit var myselfTitle: AppCompatTextView
    private lateinit var myselfGold: AppCompatTextView
    /**
     * The attribute default of 0 is a fully transparent color. setColor only stores a value and
     * does not recolor the texts.
     */
    private var color = 0


    init {
        val root = View.inflate(context, R.layout.libcommon_view_myself_gold, this)
        myselfTitle = root.findViewById(R.id.myself_tv)
        myselfGold = root.findViewById(R.id.myself_gold_tv)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.MySelfGoldView)
        color = ta.getColor(
            R.styleable.MySelfGoldView_tv_color,
            0
        )
        ta.recycle()
        TextStyles.setTextColor(myselfTitle, color)
        TextStyles.setTextColor(myselfGold, color)
    }

    fun getMyselfTitle(): AppCompatTextView {
        return myselfTitle
    }

    /**
     * Swapping a text view reference does not reattach it; setGoldNum passes whichever view is
     * held to the driver.
     */
    fun setMyselfTitle(title: AppCompatTextView) {
        myselfTitle = title
    }

    fun getMyselfGold(): AppCompatTextView {
        return myselfGold
    }

    fun setMyselfGold(gold: AppCompatTextView) {
        myselfGold = gold
    }

    fun getColor(): Int {
        return color
    }

    fun setColor(color: Int) {
        this.color = color
    }


    fun setGoldNum(num: Float) {
        // Nearest LifecycleOwner registered on this view or one of its parents.
        val lifecycleOwner =
            getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                ?: run {
                    // Walks up the parents until a non-View parent, such as the view root, ends
                    // the loop.
                    var p = parent;
                    while (p != null && p is View) {
                        val p0 =
                            p.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                        if (p0 != null) {
                            return@run p0
                        } else {
                            p = p.parent
                        }
                    }
                    return@run null
                }
        // Without an owner no driver is started, but the gold is still added below.
        if (lifecycleOwner != null) {
            val driver: AnimDriver = AnimatorDriver(
                lifecycleOwner,
                GoldUpdateLambda(lifecycleOwner, this, num)
            )
            // This is read before addGold, so with 50 gold and num 10 the driver gets 50 and 60.
            val gold = WalletController.instance.currentGold()
            driver.start(
                myselfGold,
                1000,
                gold,
                gold + num
            )
        }
        WalletController.instance.addGold(num)
    }

}
