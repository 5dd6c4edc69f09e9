/*
 * Acts on the result of a lookup for a stored download id. An empty string starts a new
 * DownloadManager download into the public Downloads directory, and a numeric string refers to an
 * existing task. For a new download it takes the file name from the url, enqueues the request,
 * stores the returned id in idMap under title, logs it and shows a toast on the main thread. A
 * positive id instead fetches that task from DownloadHost and removes it, and any other value is
 * logged as an error.
 */
package app.download.receiver

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.core.data.store.kv.util.idMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DownloadRequestHandler(private val url: String, private val title: String) :
  (String) -> Unit {
  override fun invoke(location: String) {
    if (location.isEmpty()) {
      // last path segment of the url, without the query string
      val fileName = if (url.isNotEmpty()) {
        var slash = -1
        var query = -1
        for (index in url.indices) {
          val c = url[index]
          if (c == '/') {
            slash = index
          } else if (c == '?') {
            query = index
            break
          }
        }
        if (query != -1) url.substring(slash + 1, query) else url.substring(slash + 1)
      } else {
        ""
      }
      // mkdirs runs only when the directory is missing, before the request names a destination
      // inside it.
      val downloadDirectory =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply {
          if (!exists()) mkdirs()
        }

      val uri = Uri.parse(url)
      val request = DownloadManager.Request(uri)
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setTitle(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 68) + title + "]")
        .setDescription(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 87))
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
      val id = DownloadHost.downloadManager.enqueue(request)
      // The id goes into idMap under title, the same key that DownloaderService looks up before
      // creating this handler.
      idMap.put(title, id.toString())
      DownloadHost.logger.info(
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 242) + title +
          o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 46) + url +
          o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 247) + id
      )

      // Toast.show must run on the main thread, so it is launched there rather than on the calling
      // thread.
      GlobalScope.launch(Dispatchers.Main) {
        Toast.makeText(
          DownloadHost.context,
          oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 83),
          Toast.LENGTH_SHORT
        ).show()
      }
    } else {
      // Non-numeric text becomes 0L and takes the error branch, as do 0 and negative ids.
      val localId = location.toLongOrNull() ?: 0L
      if (localId > 0) {
        val task = DownloadHost.getTask(localId)
        DownloadHost.logger.debug(
          oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 242) + task +
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 43) + title +
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 232) + url +
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 53) + location
        )
        DownloadHost.removeTask(task)
      } else
        DownloadHost.logger.error(
          oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 167) + title +
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 253) + url +
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 101) + location
        )
    }
  }
}
