package app.suite.modules.news.ui.web

import app.ads.nativead.renderer.NativeRenderer
import app.ads.renderer.ViewRenderer

/** Renders the article page's banner: the ad's own view. */
object BannerAdHandler : ViewRenderer by NativeRenderer()
