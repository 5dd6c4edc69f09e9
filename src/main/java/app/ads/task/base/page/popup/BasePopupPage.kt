package app.ads.task.base.page.popup

import app.launcher.data.ActionGroup
import app.launcher.data.Candidate

/**
 * A news popup page: its card ([getHeader], kept once made, so that steps can write to it), the steps run when the
 * user takes it up ([getSection]) and its icon ([getType]).
 */
abstract class BasePopupPage {

    private val card by lazy { getHeader() }

    abstract fun getHeader(): Candidate

    abstract fun getSection(): ActionGroup

    abstract fun getType(): Int

    fun getCandidate(): Candidate = card
}
