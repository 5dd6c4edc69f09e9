/*
 * Callbacks for download progress; ProgressSource calls update after each read.
 */
package app.net.progress

/**
 * 下载进度监听
 */
interface ProgressListener {

    fun onStatusChanged(status: Boolean)

    fun onFailed(error: Throwable)

    fun onClose()

    fun update(increment: Long, current: Long, total: Long)
}
