/*
 * Gives STYLE_NO_TITLE with theme 0, which DialogFragment.setStyle treats as "use the default
 * theme".
 */
package app.ui.style

import androidx.fragment.app.DialogFragment

object DialogStyles {
    fun styleId(): Int = DialogFragment.STYLE_NO_TITLE
    fun themeId(): Int = 0
}
