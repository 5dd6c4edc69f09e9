/*
 * Relays download events to the manager's listener while adding totals into two shared Ref
 * counters. onClose is not forwarded.
 */
package app.networktest.tasks

import app.net.progress.ProgressListener
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

class ForwardingDownloadCallback(
    val manager: NetworkDownloadManager,
    val downloadedBytes: Ref.LongRef,
    val contentLength: Ref.LongRef
) : ProgressListener {
    override fun onStatusChanged(downloaded: Boolean) {
        manager.listener?.onStatusChanged(downloaded)
    }

    override fun onClose() {}

    override fun onFailed(e: Throwable) {
        manager.listener?.onFailed(e)
    }

    override fun update(bytesRead: Long, contentLength1: Long, done: Long) {
        downloadedBytes.element += bytesRead
        // Done is added only when a chunk's bytesRead equals its reported length; for example,
        // update(100, 100, 7) adds 7.
        if (bytesRead == contentLength1) this.contentLength.element += done
        manager.listener?.update(bytesRead, downloadedBytes.element, contentLength.element)
    }
}
