package app.platform.ui.display.util.screen

import android.content.res.Resources

/** Screen sizes that the feed rows are laid out by. */
object AdConfig {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
