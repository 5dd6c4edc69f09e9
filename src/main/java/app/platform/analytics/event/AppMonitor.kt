package app.platform.analytics.event

import app.animation.transition.SourceRouter
import app.ui.award.settings.AdLoaderApi

/** The game pages' monitor: reports the current play model and brings the wallet up to date. */
object AppMonitor {
    val instance get() = this

    fun reportStatus() = SourceRouter.reportStatus()

    fun refresh() {
        AdLoaderApi.instance.ensureInitialized()
    }
}
