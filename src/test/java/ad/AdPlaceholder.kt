package ad

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The "Ad" placeholder that the ad stand-in shows inside [view], if any; tapping it plays the ad out and closes it. */
fun adPlaceholder(view: View): TextView? = when (view) {
    is TextView -> view.takeIf { it.text == "Ad" }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { adPlaceholder(view.getChildAt(it)) }
    else -> null
}
