package app.news.core.feature.popup.page

import app.launcher.data.ActionGroup
import app.launcher.data.Candidate

/** A news popup page: its card, the steps run when the user takes it up, its icon, and the host that shows it. */
abstract class BasePopupPage {

    lateinit var host: PopupHost

    abstract val candidate: Candidate

    abstract val actionGroup: ActionGroup

    abstract val popupTypeId: Int
}
