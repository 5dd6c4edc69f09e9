/*
 * Parses a JSON string into a LotteryInfo and stores it on the presenter with its own delay as
 * retryDelay. An empty string, or a parsed plan whose lastup counts as default under
 * lastup.isDefault, falls back to defaultPlan() with a retryDelay of 30.
 */
package app.plan.presenter

import app.common.util.lastup
import app.base.di.AppComponentHolder as ComponentHolder
import app.lottery.model.LotteryInfo
import io.reactivex.rxjava3.functions.Consumer

class PlanParser<T>(val presenter: PlanPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        (t as String).run {
            if (isNotEmpty()) {
                ComponentHolder.baseAppComponent.gson().fromJson(this, LotteryInfo::class.java).let {
                    this@PlanParser.presenter.run {
                        if (lastup.isDefault(it.lastup)) {
                            currentPlan.setValue(defaultPlan())
                            retryDelay.setValue(30)
                        } else {
                            currentPlan.setValue(it)
                            retryDelay.setValue(it.delay)
                        }
                    }
                }
            } else {
                presenter.run {
                    currentPlan.setValue(defaultPlan())
                    retryDelay.setValue(30)
                }
            }
        }
    }

}
