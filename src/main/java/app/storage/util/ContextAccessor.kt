/*
 * Reads AutoSizeInitializer's application context afresh on every access of context.
 */
package app.storage.util

import android.content.Context
import app.autosize.AutoSizeInitializer

object ContextAccessor {
    val context: Context get() = AutoSizeInitializer.appContext
}
