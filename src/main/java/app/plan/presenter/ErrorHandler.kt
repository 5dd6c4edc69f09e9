/*
 * Handles a stream error by logging its message through the presenter's view, then resetting
 * currentPlan to defaultPlan().
 */
package app.plan.presenter

import io.reactivex.rxjava3.functions.Consumer
import oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0

class ErrorHandler<T>(val presenter: PlanPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        presenter.view.error(oOo0o0O0(byteArrayOf(), 17) + (t as Throwable).message)
        presenter.currentPlan.setValue(presenter.defaultPlan())
    }

}
