package app.ad.sdk.loader.banner.view

import app.ads.renderer.ViewRenderer

/**
 * 一次广告展示的句柄
 */
interface AdHandle {
    /** Shows the loaded ad again, in [viewHostRenderer] drawn by [adRenderer] (a list row bound anew). */
    fun bind(viewHostRenderer: ViewHost, adRenderer: ViewRenderer)
}
