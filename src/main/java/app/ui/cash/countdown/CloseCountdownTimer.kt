/*
 * Counts down a CountDownCloseView's close button: each tick shows the view's countDownTime and
 * then decrements it, and finishing swaps the countdown text for the close icon and re-enables the
 * view.
 */
package app.ui.cash.countdown

import android.os.CountDownTimer
import android.view.View
import app.core.util.text.decode.StringDecoder
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import lib.text.TextDecoder

class CloseCountdownTimer(val countDownView: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        CountDownCloseView.peekLog(countDownView).log(StringDecoder.decode(byteArrayOf(), 244))
        countDownView.closeTimeText.visibility = View.GONE
        countDownView.closeIcon.visibility = View.VISIBLE
        this.cancel()
        countDownView.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.peekLog(countDownView).log(TextDecoder.decode(byteArrayOf(), 249) + millisUntilFinished)
        // Shows the counter before decrementing it, so a countDownTime of 3 displays 3, then 2,
        // then 1 on successive ticks.
        countDownView.closeTimeText.text = countDownView.countDownTime.toString()
        countDownView.countDownTime--
    }
}
