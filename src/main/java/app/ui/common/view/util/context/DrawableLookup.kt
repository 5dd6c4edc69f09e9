/*
 * Follows baseContext links and checks for an Activity at each step. A null context, or a chain
 * that reaches a context which is not a ContextWrapper, yields null.
 */
package app.ui.common.view.util.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 由 Context 找到它所在的 Activity（逐层解开 ContextWrapper），找不到时为 null
 */
object DrawableLookup {

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            // Checked before unwrapping because an Activity is itself a ContextWrapper. Unwrapping
            // first would skip past it.
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
