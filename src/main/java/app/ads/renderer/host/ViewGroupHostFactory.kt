/*
 * Static-callable factory; create and of both return a new ViewGroupHost.
 */
package app.ads.renderer.host

import android.view.ViewGroup

object ViewGroupHostFactory {
    @JvmStatic
    fun create(parent: ViewGroup) = ViewGroupHost(parent)

    @JvmStatic
    fun of(parent: ViewGroup) = create(parent)
}
