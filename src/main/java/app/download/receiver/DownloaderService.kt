/*
 * Exposes the downloader as an ARouter service. init creates one DownloadReceiver and registers it
 * for two intent actions. download looks up the url's stored id and passes the result to
 * DownloadRequestHandler.
 */
package app.download.receiver

import android.content.Context
import android.content.IntentFilter
import app.core.data.store.kv.util.idMap
import app.core.data.store.kv.util.joinKey
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import io.reactivex.rxkotlin.subscribeBy
import okio.ByteString.Companion.toByteString

@Route(path = "/extsrv/downloader")
class DownloaderService : IDownloader {
  lateinit var controller: DownloadReceiver

  override fun init(context: Context?) {
    // A null context or a repeated init call leaves the existing controller untouched, and the
    // registered flag also guards registration.
    if (context != null && !::controller.isInitialized) {
      controller = DownloadReceiver(context)
      // register the receiver only once
      if (controller.registered.compareAndSet(false, true)) {
        val filter = IntentFilter()
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 216))
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 210))
        controller.context.registerReceiver(controller, filter)
      }
    }
  }

  override fun download(url: String) {
    val prefix = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 132)
    // The key is the prefix joined with the hex of the url's bytes, so each distinct url gets its
    // own key, and the same key is passed on as the download title.
    val fileName = joinKey(prefix, url.toByteArray().toByteString().hex())
    idMap.rx.get(fileName).subscribeBy(onSuccess = DownloadRequestHandler(url, fileName))
  }
}
