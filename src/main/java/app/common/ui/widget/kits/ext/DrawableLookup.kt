/*
 * Stops any animation currently set on a view via View.clearAnimation.
 */
package app.common.ui.widget.kits.ext

import android.view.View

object DrawableLookup {
    fun clearAnimation(view: View) = view.clearAnimation()
}
