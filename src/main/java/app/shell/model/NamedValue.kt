package app.shell.model

import app.ad.sdk.loader.banner.view.AdHandle
import app.ads.renderer.ViewRenderer

/** A native ad row of a list: its ad position [name], the renderer of its view, and the ad once loaded. */
class NamedValue(
    val name: String,
    val value: ViewRenderer? = null,
) {
    var target: AdHandle? = null
}
