/*
 * Handles WebView download requests by checking the URL and the declared length. It then passes
 * the URL to a downloader obtained lazily from DownloaderFactory, and logs an error when a check
 * fails or no downloader exists.
 */
package app.ui.web.host.bridge

import android.webkit.DownloadListener
import app.base.log.LogFacade
import com.tz.gg.pipe.web.IDownloader

class WebDownloadListener : DownloadListener {

    /**
     * Resolved once on the first download; a null result is cached too, so later downloads hit the
     * same error branch.
     */
    private val downloader: IDownloader? by lazy(DownloaderFactory)

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            LogFacade.error(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 23))
            return
        }
        // Zero or negative lengths stop here, before the downloader is looked up.
        if (contentLength <= 0) {
            LogFacade.error(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 23))
            return
        }
        // A local copy lets the delegated property be smart-cast to non-null.
        val service = downloader
        if (service != null) {
            LogFacade.info(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 131) + url + "]")
            service.download(url)
        } else {
            LogFacade.error(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 188))
        }
    }
}
