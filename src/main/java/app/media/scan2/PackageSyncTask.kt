/*
 * Scans the cache of the single package named at construction, without reading the installed
 * package list. execute looks that name up in CacheEntryStore and groups the matches. It then
 * passes them to a scanner picked by API level, which is kept in worker. check deletes the paths
 * carried in each track's mimeType.
 */
package app.media.scan2

import android.os.Build
import android.util.Log
import app.cache.repository.CacheEntryStore
import app.cache.scan.CacheSizeScanner
import app.cache.scan.MediaFolderScanner
import app.cache.scan.SizeScanner
import app.junk.scan.EntryGrouper
import app.media.track.ActionDecorator
import app.storage.util.FileCacheUtils
import app.sync.task.base.SyncTask
import io.reactivex.rxjava3.functions.Consumer
import support.text.TextDecoder
import util.text.StringDecoder

/**
 * 扫描指定包名的缓存
 */
class PackageSyncTask(
    var packageName: String,
    label: String
) : SyncTask() {
    var worker: SizeScanner? = null

    companion object {
        init {
            // 类加载时执行一次解码调用
            StringDecoder.decode(byteArrayOf(), 57)
        }
    }

    override fun execute(callback: Consumer<ActionDecorator>): Boolean {
        // An empty name ends the run with false before any lookup and without invoking the
        // callback.
        if (packageName.isEmpty()) return false

        val names = mutableListOf(packageName)
        val list = CacheEntryStore.getInstance().findByNames(names)

        Log.i(
            StringDecoder.decode(byteArrayOf(), 140) + packageName,
            TextDecoder.decodeOther(byteArrayOf(), 240) + list?.size
        )

        if (list.isNullOrEmpty()) {
            Log.e(
                StringDecoder.decode(byteArrayOf(), 246) + packageName,
                StringDecoder.decode(byteArrayOf(), 248)
            )
            // A lookup miss still calls the callback, with an ActionDecorator holding null, empty
            // and zero values, so the consumer receives a result even when nothing matched.
            callback.accept(ActionDecorator(null, "", "", null, 0L, null, null))
            return false
        }

        val ids = EntryGrouper.groupByName(names, list)

        this.worker = if (Build.VERSION.SDK_INT >= 30)
            MediaFolderScanner()
        else
            CacheSizeScanner()

        worker!!.scanPackageSizes(ids, callback = callback)
        return true
    }


    /**
     * The first exception returns false, so the tracks after the failing one are not deleted.
     */
    public override fun check(track: ActionDecorator): Boolean {
        try {
            val tracks = track.tracks
            if (tracks != null) {
                for (mediaTrack in tracks) {
                    FileCacheUtils.delete(mediaTrack.mimeType)
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
