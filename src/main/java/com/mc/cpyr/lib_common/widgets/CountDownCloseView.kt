/*
 * A ConstraintLayout with a close icon and countdown text that disables itself and starts a
 * CloseCountdownTimer from its constructor. The countdown length comes from the count_down_time
 * attribute and defaults to 3 seconds.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.base.log.LogFacade
import app.module.common.lib.R
import app.ui.cash.countdown.CloseCountdownTimer
import app.text.cipher.codec.impl.StringCipher

class CountDownCloseView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * A logger is fetched on every access rather than cached.
     */
    internal val log: LogFacade.Logger
        get() = LogFacade.getLogger(StringCipher.decode(byteArrayOf(), 148))

    companion object {
        // Static accessor for the internal logger, callable from Java.
        @JvmStatic
        fun peekLog(view: CountDownCloseView): LogFacade.Logger = view.log
    }

    internal var countDownTime = 3

    internal val closeTimeText: AppCompatTextView
    internal val closeIcon: AppCompatImageView
    private var timer: CountDownTimer? = null

    var countDownTimer: CountDownTimer?
        get() = timer
        set(value) {
            timer = value
        }

    init {
        val root =
            View.inflate(context, R.layout.libcommmon_view_count_down_close, this)
        closeTimeText = root.findViewById(R.id.withdrawViewCloseTimeTv)
        closeIcon = root.findViewById(R.id.withdrawViewCloseIv)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownCloseView)
        countDownTime = ta.getInteger(
            R.styleable.CountDownCloseView_count_down_time,
            3
        )
        ta.recycle()
        // Nothing in this class enables the view again.
        isEnabled = false
        // The total length is countDownTime seconds with one-second ticks, so 3 gives 3000 ms. The
        // timer runs from inflation, not from when the view is shown.
        timer = CloseCountdownTimer(this, countDownTime * 1000L, 1000L)
        timer?.start()
    }
}
