package app.base.kit.util.ui.metrics

import android.content.res.Resources

/** Page metrics of the article pages. */
object UiSpec {
    // Side padding of the article content: 16dp
    fun horizontalPadding(): Int = (16 * Resources.getSystem().displayMetrics.density).toInt()
}
