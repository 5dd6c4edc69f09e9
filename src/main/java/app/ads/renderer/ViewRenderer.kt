/*
 * Single-method contract for building an ad's view inside a given parent.
 */
package app.ads.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.display.model.AdCardInfo

interface ViewRenderer {
    fun createView(context: Context, parent: ViewGroup, ad: AdCardInfo): View
}
