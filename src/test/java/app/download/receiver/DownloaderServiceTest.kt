/*
 * Hands a link to DownloaderService and counts the requests the shadow DownloadManager receives.
 * Each download call is followed by idle(), so work posted to the main looper has run before the
 * count is read.
 */
package app.download.receiver

import android.app.DownloadManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An ad's download link handed to the downloader goes to the system DownloadManager, once per link. */
@RunWith(RobolectricTestRunner::class)
class DownloaderServiceTest {

    /**
     * A loopback URL: the shadow DownloadManager only records the request, and nothing is fetched.
     */
    private val url = "http://127.0.0.1/apps/game.apk?ch=1"

    private fun requests(): Int = shadowOf(DownloadManager::class.java.cast(
        RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))).requestCount

    @Test
    fun aDownloadLinkIsEnqueuedWithTheDownloadManager() {
        val service = DownloaderService()
        service.init(RuntimeEnvironment.getApplication())
        service.download(url)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, requests())
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("idMap", 0)
        // The service keeps one entry in the idMap preferences, whose value is the download id.
        // That id looks up the enqueued request, whose Uri must be the link exactly as given.
        val id = prefs.all.values.single().toString().toLong()
        val request = shadowOf(DownloadManager::class.java.cast(
            RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))).getRequest(id)
        assertEquals(url, shadowOf(request).uri.toString())
    }

    @Test
    fun theSameLinkAgainIsNotDownloadedTwice() {
        // This service is never given init(), yet after two calls with the same link the count
        // must still be exactly one.
        val service = DownloaderService()
        service.download(url)
        shadowOf(Looper.getMainLooper()).idle()
        service.download(url)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, requests())
    }
}
