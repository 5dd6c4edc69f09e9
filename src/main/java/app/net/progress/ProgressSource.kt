/*
 * Counts the bytes that pass through the delegate and reports each read to the body's listener.
 */
package app.net.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * 下载进度模型
 */
internal class ProgressSource(@JvmField val body: ProgressResponseBody, @JvmField val s: Source, delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var totalBytes: Long = 0 // 总字节长度
    @JvmField
    var bytesRead: Long = 0

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesReadI = super.read(sink, byteCount)
        // End of stream returns -1, which is reported as an increment of zero, so bytesRead never
        // drops and the listener still gets a final call.
        val increment = if (bytesReadI == -1L) 0L else bytesReadI // 增量
        // Re-read on each call and -1 when the length is unknown; a 12192-byte body read as 8192
        // then 4000 bytes gives (8192, 8192, 12192), then (4000, 12192, 12192).
        totalBytes = body.responseBody.contentLength()
        bytesRead += increment
        body.listener.update(increment, bytesRead, totalBytes)
        return bytesReadI
    }
}
