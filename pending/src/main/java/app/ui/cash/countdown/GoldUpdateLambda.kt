package app.ui.cash.countdown

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda
import lib.lifecycle.AdConfig
import lib.lifecycle.LiveValue

class GoldUpdateLambda(val owner: AdConfig, val goldView: MySelfGoldView, goldValue: Float) :
    Lambda<Unit>(1), (LiveValue) -> Unit {

    override fun invoke(p1: LiveValue) {
        p1.observe(owner, GoldObserver(this))
    }
}
