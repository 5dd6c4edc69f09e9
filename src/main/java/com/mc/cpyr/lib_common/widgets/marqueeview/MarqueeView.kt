/*
 * Shows a list of messages one at a time in a ViewFlipper that advances every `interval` ms with a
 * direction-dependent slide animation. The constructor reads the MarqueeViewStyle attributes once
 * and fixes text size, color, gravity, font, line mode and the animation pair. `obtainTextView`
 * then builds or reuses a child TextView per message and tags it with `currentIndex`. `position`
 * and the click callback read that tag back. `messages` must be set before `startWithAnim`, which
 * hands the view to MarqueeStarter.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import app.ui.marquee.MarqueeStarter
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.marquee.model.JunkExecutor

class MarqueeView<T>(context: Context, attrs: AttributeSet?) :
    ViewFlipper(context, attrs) {
    /**
     * 获取当前文字所在的position
     */
    val position: Int
        get() = currentView.tag as Int
    private var onItemClickListener: OnItemClickListener? = null

    @JvmField
    var enabled = false

    /**
     * 轮播间隔时间
     */
    private var interval = 3000

    /**
     * 切换动画执行时长
     */
    var animDuration = 1000

    /**
     * 字体大小
     */
    private var textSize = 14

    /**
     * 字体颜色
     */
    private var textColor = Color.BLACK
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    private var inAnimationId = 0
    private var outAnimationId = 0
    var currentIndex = 0
    var messages: List<T> = java.util.ArrayList()
    var hasAnimDuration = false
    private var singleLine = false
    private var typeface: Typeface? = null
    private var direction = 0

    /**
     * Defaults go in first so any direction value outside 0..3 still leaves a valid animation
     * pair.
     */
    init {
        inAnimationId = R.anim.libcommon_anim_bottom_in
        outAnimationId = R.anim.libcommon_anim_top_out
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.MarqueeViewStyle,
            0,
            0
        )
        this.interval =
            ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, this.interval)
        this.animDuration = ta.getInteger(
            R.styleable.MarqueeViewStyle_mvAnimDuration,
            this.animDuration
        )
        // Records whether the duration came from XML rather than from the default of 1000.
        hasAnimDuration =
            ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false)
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = ta.getDimension(
                R.styleable.MarqueeViewStyle_mvTextSize,
                textSize.toFloat()
            ).toInt()
            // The attribute arrives in pixels and is turned back into a density-independent
            // number, which is later applied as sp; for example, 42px at density 3 gives 14.
            textSize = (textSize / getContext().resources.displayMetrics.density).toInt()
        }
        textColor =
            ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        val fontId = ta.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        if (fontId != 0) {
            typeface = ResourcesCompat.getFont(context, fontId)
        }
        // Mode 0 is left, 1 is centered and 2 is right, all vertically centered; unknown values
        // fall back to left.
        val g: Int = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)
        gravity = when (g) {
            0 -> Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            2 -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
            else -> Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        // `direction` keeps the raw mode even when it matches no branch below, in which case the
        // default bottom-in/top-out pair stays.
        this.direction = if (ta.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            val mode: Int = ta.getInt(
                R.styleable.MarqueeViewStyle_mvDirection,
                direction
            )

            when (mode) {
                0 -> {
                    inAnimationId = R.anim.libcommon_anim_bottom_in
                    outAnimationId = R.anim.libcommon_anim_top_out
                }
                1 -> {
                    inAnimationId = R.anim.libcommon_anim_top_in
                    outAnimationId = R.anim.libcommon_anim_bottom_out
                }
                2 -> {
                    inAnimationId = R.anim.libcommon_anim_right_in
                    outAnimationId = R.anim.libcommon_anim_left_out
                }
                3 -> {
                    inAnimationId = R.anim.libcommon_anim_left_in
                    outAnimationId = R.anim.libcommon_anim_right_out
                }
            }
            mode
        } else {
            inAnimationId = R.anim.libcommon_anim_bottom_in
            outAnimationId = R.anim.libcommon_anim_top_out
            0
        }
        ta.recycle()
        // Applied only once, so a later change to `interval` does not reach the flipper.
        setFlipInterval(this.interval)
    }

    val inAnimResId: Int
        get() = inAnimationId

    val outAnimResId: Int
        get() = outAnimationId

    @JvmName("setMessageList")
    fun setMessages(list: List<T>) {
        messages = list
    }

    fun startWithAnim(inAnim: Int, outAnim: Int) {
        // Starting with no messages is ignored rather than handed to the starter.
        if (messages.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        MarqueeStarter(this as MarqueeView<Any>, inAnim, outAnim).run()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    //文字点击监听事件
    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    fun obtainTextView(o: T): TextView {
        // Reuses the child after the displayed one, wrapping at three; for example, displayedChild
        // 2 gives index 0. When that index has no child yet, getChildAt returns null and a fresh
        // TextView is styled below.
        var tv = getChildAt((displayedChild + 1) % 3) as TextView?
        if (null == tv) {
            tv = TextView(context)
            // Styling is applied only to newly made views, so a typeface set later through
            // `setTypeface` does not change views that are reused.
            tv!!.gravity = gravity or Gravity.CENTER_VERTICAL
            tv!!.setTextColor(textColor)
            tv!!.textSize = textSize.toFloat()
            tv!!.includeFontPadding = true
            tv!!.isSingleLine = singleLine
            if (singleLine) {
                tv!!.maxLines = 1
                tv!!.ellipsize = TextUtils.TruncateAt.END
            }
            if (null != typeface) {
                tv!!.typeface = typeface
            }
            tv!!.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (null != onItemClickListener) {
                        // Reports `position` from the currently displayed view's tag at click
                        // time, not from the clicked view's own tag.
                        onItemClickListener!!.onItemClick(position, v as TextView)
                    }
                }
            })
        }
        // CharSequence messages are shown as they are, JunkExecutor messages show their `text`,
        // and any other type shows an empty string.
        val popupTitle = if ((o is CharSequence)) {
            o as CharSequence?
        } else if (o is JunkExecutor) {
            (o as JunkExecutor).text
        } else {
            ""
        }
        tv!!.text = popupTitle
        // `currentIndex` must already point at this message, because `position` is read back from
        // this tag.
        tv!!.tag = currentIndex
        return tv
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
