/*
 * Measures, for each package, how much external storage its cache rules point to, and reports one
 * ActionDecorator per package through the callback. Each rule's path from CachePathResolver is
 * resolved against the external storage root. Each entry with a positive size becomes an item
 * through createItem and is added to the package total. The paused and running flags from
 * FolderScannerBase control the scan: a set pause flag cancels one call, and clearing running
 * stops the scan between packages.
 */
package app.cache.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import app.base.di.AppComponentHolder
import app.cache.path.CachePathResolver
import app.model.profile.Listing
import app.media.track.ActionDecorator
import app.storage.util.FileCacheUtils
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * 文件夹大小扫描器
 * 按缓存规则统计各应用的缓存大小
 */
class CacheSizeScanner : FolderScannerBase() {

    companion object {
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 7)
        }
    }

    /**
     * 执行包大小扫描
     * @param packages 包名与缓存规则列表的映射
     * @param filterId 过滤 ID
     * @param callback 扫描结果回调
     */
    override fun scanPackageSizes(
        packages: Map<String, List<Listing>>,
        filterId: Int,
        callback: Consumer<ActionDecorator>
    ) {
        // 检查是否已暂停
        if (paused.get()) {
            // The pause applies only once: it is cleared so the next call scans normally, and this
            // call reports nothing.
            paused.set(false)
            return
        }
        
        // 设置运行状态
        running.set(true)
        
        // 获取外存路径
        val externalStoragePath = FileCacheUtils.getExternalStoragePath()
        // Without an external storage root no cache path can be resolved, so the scan logs an
        // error and ends without calling the callback for any package.
        if (externalStoragePath.isEmpty()) {
            Log.e(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                    byteArrayOf(),
                    247
                ), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 249)
            )
            return
        }

        // 遍历包映射
        for (packageEntry in packages) {
            val packageName = packageEntry.key
            val path = packageEntry.value
            
            // 检查是否已取消
            if (!running.get()) {
                // Cancellation is checked only before each package, so a package that has already
                // started is still sized and reported.
                return
            }

            // 汇总数据列表
            val summaryItems = ArrayList<app.media.track.MediaTrack>()
            // Takes the first non-null, non-empty url among the rules; for rules with urls null,
            // "" and "x", the result is "x".
            var combinedUrl = ""
            // Only positive sizes are added; for example, a 4096-byte file and an empty directory
            // give a total of 4096.
            var totalSize: Long = 0

            // 遍历缓存数据列表
            for (cacheData in path) {
                // 缓存源地址
                if (combinedUrl.isEmpty()) {
                    combinedUrl = cacheData.url ?: ""
                }

                // 缓存路径
                val cachePath: String? = CachePathResolver.resolvePath(cacheData)

                // 缓存路径是否为空
                if (cachePath == null || cachePath.isEmpty()) {
                    // 跳过
                    continue
                }

                // 是否存在
                val file = File(externalStoragePath, cachePath)
                if (!file.exists()) {
                    continue
                }

                // 文件大小
                val fileSize: Long
                // Directories are sized through FileCacheUtils.getDirSize; anything that is
                // neither a directory nor a regular file counts as 0 and is dropped by the size
                // check below.
                if (file.isDirectory) {
                    fileSize = FileCacheUtils.getDirSize(file)
                } else {
                    if (file.exists() && file.isFile) {
                        fileSize = file.length()
                    } else {
                        fileSize = 0L
                    }
                }

                // 大小大于0才计入
                if (fileSize > 0) {
                    
                    // 缓存路径
                    val cacheDir = file.path

                    // 缓存对象
                    val item = createItem(packageName, cacheData,cacheDir, fileSize, filterId,null)
                    
                    // 添加到缓存集合项
                    summaryItems.add(item)
                    
                    // 总大小
                    totalSize = totalSize + fileSize
                }
            }

            // 基础应用组件
            val holder = AppComponentHolder.baseAppComponent
            
            // 应用上下文
            val context: Context = holder.context
            
            // 应用图标
            var icon: Drawable? = null
            
            // If the package is not installed, the icon stays null and the package is still
            // reported with its size and items.
            try {
                // 应用信息
                val packageInfo = context.packageManager.getPackageInfo(
                    packageName,
                    0
                )
                
                // 应用图标
                icon = packageInfo.applicationInfo.loadIcon(context.packageManager)
            } catch (ignored: PackageManager.NameNotFoundException) {
                
            }

            // 调用回调
            callback.accept(
                ActionDecorator(
                    name = combinedUrl,
                    label = packageName,
                    icon = icon,
                    cost = totalSize,
                    tracks = summaryItems,
                    level = filterId
                )
            )
        }
    }
}
