/*
 * Reads colorAccent from the context's theme, following references so the returned data is the
 * final colour int.
 */
package app.core.internal.common.util.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme. */
object ThemeColors {
    @JvmStatic
    fun accentColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)
        return value.data
    }
}
