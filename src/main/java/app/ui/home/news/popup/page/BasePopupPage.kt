package app.ui.home.news.popup.page

import app.launcher.data.ActionGroup
import app.launcher.data.Candidate

/**
 * A news popup page: [preloadTabs] scans and fills the page's card, [hasEnoughTabs] says whether what it found is
 * worth showing, and the tab group holds the steps run when the user takes it up.
 */
abstract class BasePopupPage {

    private val candidate by lazy { createSettings() }

    abstract fun iconRes(): Int

    abstract suspend fun preloadTabs(arg: Any?): Boolean

    abstract fun hasEnoughTabs(arg: Any?): Boolean

    abstract fun createSettings(): Candidate

    abstract fun createTabGroup(): ActionGroup

    fun candidate(): Candidate = candidate
}
