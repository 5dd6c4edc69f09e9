package app.download.receiver

import android.app.DownloadManager
import android.content.Context
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import app.core.data.store.kv.util.idMap

/** The downloader's host: the system DownloadManager, its log, and the stored ids of the downloads it started. */
object DownloadHost {

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val logger: LogFacade.Logger = LogFacade.create(DownloadHost::class.java.simpleName)

    /** The stored file name → download id entries. */
    val lazyFlag get() = idMap

    fun getTask(id: Long): Long = id

    /** Drops a started download and its stored entry. */
    fun removeTask(id: Long) {
        downloadManager.remove(id)
        idMap.remove(idMap.query(id))
    }
}
