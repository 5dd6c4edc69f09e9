/*
 * Collects installed packages that are neither system apps nor this app, looks up their cache
 * entries and hands them to a size scanner chosen by API level. execute builds the package name
 * list and queries the ListingRepository behind CacheEntryStore. It then feeds the results back
 * into the store through cacheEntries and stops with false when nothing matched. The chosen
 * scanner is kept in worker and reports through the callback. check is a separate deletion step
 * that passes each track's mimeType on the given ActionDecorator to FileCacheUtils.delete.
 */
package app.media.scan2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.cache.repository.CacheEntryStore
import app.cache.room.dao.ListingRepository
import app.cache.scan.CacheSizeScanner
import app.cache.scan.MediaFolderScanner
import app.cache.scan.SizeScanner
import app.junk.scan.EntryGrouper
import app.media.track.ActionDecorator
import app.storage.util.FileCacheUtils
import app.sync.task.base.SyncTask
import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.functions.Consumer
import support.text.TextDecoder
import util.text.StringDecoder

/**
 * 扫描所有用户应用的缓存
 */
class PackageCacheScanner() : SyncTask() {
    /**
     * Assigned only when execute finds entries, so it stays null after a run that returns false.
     */
    var worker: SizeScanner? = null

    companion object {
        init {
            // 类加载时执行一次解码调用
            TextDecoder.decodeOther(byteArrayOf(), 59)
        }
    }

    override fun execute(callback: Consumer<ActionDecorator>): Boolean {
        val components = AppComponentHolder.baseAppComponent

        val context = components.context()!!

        val list: MutableList<PackageInfo> = java.util.ArrayList<PackageInfo>()
        val list1 = context.packageManager.getInstalledPackages(0)
        // A package is dropped when it is null, has no applicationInfo, is this app's own package,
        // or has FLAG_SYSTEM set, because a nonzero AND with that flag means a system app.
        for (packageInfo in list1) {
            if (packageInfo == null || packageInfo.applicationInfo == null || (packageInfo.packageName ==
                    context.packageName
                ) || (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            ) {
                continue
            }
            list.add(packageInfo)
        }

        Log.i(
            TextDecoder.decodeOther(byteArrayOf(), 188),
            TextDecoder.decodeOther(byteArrayOf(), 252) + list.size
        )

        val names = list.map { it.packageName }

        val cacheStore = CacheEntryStore.getInstance()

        // The cast throws ClassCastException if the repository value is any other type.
        val list2 =
            (cacheStore.source.repository
                .value as ListingRepository).findByIds(names)
        cacheStore.source.cacheEntries(list2)

        Log.i(
            StringDecoder.decode(byteArrayOf(), 157),
            TextDecoder.decodeOther(byteArrayOf(), 255) + list2?.size
        )

        if (list2.isNullOrEmpty()) {
            Log.e(
                TextDecoder.decodeOther(byteArrayOf(), 188),
                TextDecoder.decodeOther(byteArrayOf(), 85)
            )
            return false
        }

        val mutableMap = EntryGrouper.groupByName(names, list2)

        // API 30 and later uses MediaFolderScanner, and older releases use CacheSizeScanner.
        this.worker = if (Build.VERSION.SDK_INT >= 30)
            MediaFolderScanner()
        else
            CacheSizeScanner()

        worker!!.scanPackageSizes(mutableMap, callback = callback)
        return true
    }

    /**
     * A null track list counts as success, but the first exception returns false and leaves later
     * tracks undeleted.
     */
    override fun check(track: ActionDecorator): Boolean {
        try {
            val tracks = track.tracks
            if (tracks != null) {
                for (track1 in tracks) {
                    FileCacheUtils.delete(track1.mimeType)
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
