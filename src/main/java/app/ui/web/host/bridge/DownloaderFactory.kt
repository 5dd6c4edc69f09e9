/*
 * Looks up a service by a key string through NavigationServiceFactory and returns it only when it
 * implements IDownloader, otherwise null.
 */
package app.ui.web.host.bridge

import app.service.component.router.launcher.NavigationServiceFactory
import com.tz.gg.pipe.web.IDownloader

/**
 * Being a Function0, it can be passed straight to lazy as the initializer.
 */
object DownloaderFactory : Function0<IDownloader?> {
    override fun invoke(): IDownloader? {
        val component = NavigationServiceFactory.get()
        val downloader = component.resolveService(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 82)
        ).navigation()
        return if (downloader is IDownloader) downloader else null
    }
}
