package app.plan.presenter

import app.common.base.BasePresenter
import app.common.util.lastup
import app.base.di.AppComponentHolder as ComponentHolder
import app.crash.AppLogger
import app.core.remote.RemoteStorage
import app.domain.model.Ranges
import app.lottery.model.LotteryInfo
import o0OO0oOO.oO0ooO0o.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0
import o0OO0oOO.oO0ooO0o.oO0ooO0o.ooOO0oOo.oO0ooO0o.oOOooOoO
import oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0
import oooo0000.o0OO0oOO.oOo0oo0o_2

class PlanPresenter : BasePresenter() {
    val store by oOOooOoO(PlanPresenterFactory)
    val currentPlan = oOo0oo0o_2<LotteryInfo>()
    val retryDelay = oOo0oo0o_2<Int>()
    val tiers = oOo0oo0o_2<MutableList<LotteryInfo.Award>>()
    val lastError = oOo0oo0o_2<Ranges.WeightRange<oOOo0OO0.oO0O00o.o0oooO0o_2>>()
    fun defaultPlan(): LotteryInfo {
        val tierz = mutableListOf<LotteryInfo.Award>()
        tierz.apply {
            add(LotteryInfo.Award(1, 0, 5, false))
            add(LotteryInfo.Award(5, 0, 10, false))
            add(LotteryInfo.Award(10, 0, 15, false))
        }
        val plan = LotteryInfo(false, 0, 0, 0, tierz, 15)
        return plan
    }

    val view: AppLogger.Tagged
        get() = AppLogger.forTag(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 204))

    fun load() {
        when {
            lastup.isDefault(
                currentPlan.o0OOoOo0()?.lastup
            ) -> applyPlan(defaultPlan())
            else -> {
                applyPlan(currentPlan.o0OOoOo0())
            }
        }
    }

    fun applyPlan(oldPlan: LotteryInfo?) {
        var plan = oldPlan ?: return

        val planString = ComponentHolder.baseAppComponent.gson().toJson(plan)
        addDisposable(
            RemoteStorage.getInstance()
                .save(oOo0o0O0(byteArrayOf(), 130), planString)
                .ooOoO0o0(OOOO0O0.oO0ooO0o())
                .oOOOo({
                    view.info(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 179))
                }, {
                    view.error(oOo0o0O0(byteArrayOf(), 229) + it.message)
                })
        )
    }

}
