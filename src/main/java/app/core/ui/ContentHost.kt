package app.core.ui

import android.content.Context

/** Whatever hosts the content pages: gives their context. */
interface ContentHost {
    val context: Context
}
