package app.news

import androidx.fragment.app.Fragment
import app.launcher.data.ActionGroup
import app.launcher.data.Candidate
import app.media.track.ActionCallback

/**
 * A news popup page that opens with its own guide page: its icon, the guide page (which reports, through the
 * callback, the page and whether the user went back), the steps run when the user takes it up, and the result card.
 */
abstract class BasePopupPage {

    abstract fun getPopupType(): Int

    abstract fun createFragment(callback: ActionCallback<Fragment, Boolean>): Fragment

    abstract fun createTabGroup(): ActionGroup

    abstract fun createSettings(): Candidate
}
