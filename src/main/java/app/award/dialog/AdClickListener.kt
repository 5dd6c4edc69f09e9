/*
 * On click, passes BUTTON_POSITIVE to dismissWithResult, then calls dismissAllowingStateLoss so
 * the dismissal also goes through after state is saved.
 */
package app.award.dialog

import android.content.DialogInterface
import android.view.View

/**
 * 抽红包框的看广告按钮：以确认结果关闭，由宿主接着放广告
 */
class AdClickListener(private val fragment: RedPacketLotteryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissWithResult(DialogInterface.BUTTON_POSITIVE)
        fragment.dismissAllowingStateLoss()
    }
}
