/*
 * Scans the caches of every installed package that is neither a system app nor this app itself.
 * execute filters the installed packages, looks their names up with CacheEntryStore.findByNames
 * and groups the matches per name. It then starts a scanner chosen by API level and stores it in
 * worker. A miss returns false without invoking the callback, and check removes the paths held in
 * each track's mimeType.
 */
package app.media.scan2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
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
import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.functions.Consumer
import support.text.TextDecoder
import util.text.StringDecoder

/**
 * 用户应用扫描器
 * 负责扫描全局用户应用的缓存（排除系统应用）
 */
class UserAppCollector() : SyncTask() {
    var worker: SizeScanner? = null

    companion object {
        init {
            // 类加载时执行一次解码调用
            TextDecoder.decodeOther(byteArrayOf(), 125)
        }
    }

    override fun execute(callback: Consumer<ActionDecorator>): Boolean {
        val components = AppComponentHolder.baseAppComponent
        val context = components.context()!!

        // 过滤系统应用和自身应用
        val list: MutableList<PackageInfo> = ArrayList<PackageInfo>()
        val list1 = context.packageManager.getInstalledPackages(0)
        for (packageInfo in list1) {
            // The flags argument of 0 asks for no extra package details, since the filter only
            // reads packageName and applicationInfo.flags.
            if (packageInfo == null || packageInfo.applicationInfo == null || (packageInfo.packageName ==
                    context.packageName
                ) || (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            ) {
                continue
            }
            list.add(packageInfo)
        }

        val names = list.map { it.packageName }

        val list2 = CacheEntryStore.getInstance().findByNames(names)


        if (list2.isNullOrEmpty()) {
            Log.e(
                StringDecoder.decode(byteArrayOf(), 29),
                StringDecoder.decode(byteArrayOf(), 20)
            )
            return false
        }

        // Grouping takes the full name list, including packages that have no matching entries.
        val mutableMap = EntryGrouper.groupByName(names, list2)

        this.worker = if (Build.VERSION.SDK_INT >= 30)
            MediaFolderScanner()
        else
            CacheSizeScanner()

        // Results reach the caller only through callback, and true is returned as soon as
        // scanPackageSizes returns.
        worker!!.scanPackageSizes(mutableMap, callback = callback)
        return true
    }

    /**
     * An exception from any delete makes the result false and leaves the remaining tracks
     * unprocessed.
     */
    public override fun check(track: ActionDecorator): Boolean {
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
