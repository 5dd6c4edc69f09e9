/*
 * Handles a click in the money task dialog by calling AdLoader.showAd with the dialog's
 * childFragmentManager and reacting to each status passed back to its callback. The callback picks
 * a branch by the status enum's ordinal. One branch sets result code -2 and dismisses the dialog,
 * one shows an error toast over the content layout, and one hands SourceActionHandler to
 * SourceRouter.loadSource.
 */
package app.dialog.vest

import android.view.View
import ad.fullscreen.loader.AdLoader
import app.R
import app.animation.transition.SourceRouter
import app.animation.transition.ToastHelper
import app.animation.transition.showToast
import app.core.internal.common.EventLogger
import app.shared.common.core.databinding.EventLogger as DialogMoneyTaskBinding
import app.support.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 任务弹窗广告点击监听器，展示广告并按广告状态处理弹窗。
 *
 * @property moneyTaskDialog 任务弹窗。
 */
class MoneyTaskAdClickListener(val moneyTaskDialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        EventLogger.d(oO0ooO0o.oOo0o0O0(byteArrayOf(), 55))
        AdLoader.showAd(StringDecoder.decode(byteArrayOf(), 200), moneyTaskDialog.childFragmentManager) { status ->
            // 按广告状态的序号分别处理
            when (status.ordinal) {
                // Ordinals follow the enum's declaration order, so reordering that enum changes
                // which branch each status reaches; any other ordinal does nothing.
                6 -> {
                    moneyTaskDialog.setResultCode(-2)
                    // dismissAllowingStateLoss lets the dismissal go through even if the callback
                    // arrives after the fragment state is saved.
                    moneyTaskDialog.dismissAllowingStateLoss()
                }
                7 -> {
                    val message: String = moneyTaskDialog.getString(R.string.get_award_err)
                    ToastHelper.showToast(message, (moneyTaskDialog.binding as DialogMoneyTaskBinding).contentLayout)
                }
                3 -> {
                    EventLogger.d(oO0ooO0o.oOo0o0O0(byteArrayOf(), 103))
                    SourceRouter.loadSource(SourceActionHandler)
                }
                else -> {
                }
            }
        }
    }
}
