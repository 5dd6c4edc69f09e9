/*
 * Holds plan state as LiveData and saves plans to remote storage. load passes applyPlan either the
 * current plan or the default one, and applyPlan serializes it with Gson, saves it under a fixed
 * key and logs the result on the main thread. PlanParser and ErrorHandler fill currentPlan and
 * retryDelay.
 */
package app.plan.presenter

import app.common.base.BasePresenter
import app.common.util.lastup
import app.base.di.AppComponentHolder as ComponentHolder
import app.crash.AppLogger
import app.core.remote.RemoteStorage
import app.domain.model.Ranges
import app.lottery.model.LotteryInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0
import androidx.lifecycle.MutableLiveData

class PlanPresenter : BasePresenter() {
    val store by lazy(PlanPresenterFactory)
    val currentPlan = MutableLiveData<LotteryInfo>()
    val retryDelay = MutableLiveData<Int>()
    val tiers = MutableLiveData<MutableList<LotteryInfo.Award>>()
    val lastError = MutableLiveData<Ranges.WeightRange<IntRange>>()
    /**
     * Builds a new fallback plan on every call, with three Award entries and a final argument of
     * 15, so callers never share one list.
     */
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
                currentPlan.getValue()?.lastup
            ) -> applyPlan(defaultPlan())
            else -> {
                // If currentPlan holds no value and isDefault does not count null as default,
                // applyPlan receives null and saves nothing.
                applyPlan(currentPlan.getValue())
            }
        }
    }

    fun applyPlan(oldPlan: LotteryInfo?) {
        // A null plan ends the call before anything is serialized or saved.
        var plan = oldPlan ?: return

        val planString = ComponentHolder.baseAppComponent.gson().toJson(plan)
        addDisposable(
            RemoteStorage.getInstance()
                .save(oOo0o0O0(byteArrayOf(), 130), planString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.info(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 179))
                }, {
                    view.error(oOo0o0O0(byteArrayOf(), 229) + it.message)
                })
        )
    }

}
