/*
 * Supplies the StringTable object as the lazy initializer for PlanPresenter.store.
 */
package app.plan.presenter

import app.core.strings.StringTable

object PlanPresenterFactory : () -> StringTable {
    override fun invoke() = StringTable
}
