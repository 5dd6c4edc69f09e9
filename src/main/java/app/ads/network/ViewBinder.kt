package app.ads.network

import android.view.View

/**
 * ViewBinder - base type for binders that act on a view
 */
sealed class ViewBinder {
    abstract fun bind(view: View)
}
