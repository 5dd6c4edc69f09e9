package app.ads.task.base.popup.page

import app.launcher.data.ActionGroup
import app.launcher.data.Candidate

/**
 * A news popup page: [doWork] scans and fills the page's card, [isOverLimit] says whether what it found is worth
 * showing, and the action group holds the steps run when the user takes it up.
 */
abstract class BasePopupPage {

    private val candidate by lazy { createCandidate() }

    abstract fun iconResId(): Int

    abstract suspend fun doWork(input: Any?): Boolean

    abstract fun isOverLimit(input: Any?): Boolean

    abstract fun createCandidate(): Candidate

    abstract fun createActionGroup(): ActionGroup

    fun candidate(): Candidate = candidate
}
