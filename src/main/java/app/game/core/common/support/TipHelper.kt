package app.game.core.common.support

import app.animation.transition.ToastHelper
import app.animation.transition.showToast

/** The game pages' tips, shown as the app's toast. */
object TipHelper {
    fun showTopTip(tip: String) = ToastHelper.showToast(tip)
}
