/*
 * scanPackageSizes only forwards to loadFolders, which does nothing by default, so a subclass must
 * override one of them to produce items. paused and running are atomic flags for subclasses to
 * share across threads; this base class never changes them.
 */
package app.cache.scan

import android.net.Uri
import app.media.track.ActionDecorator
import app.media.track.MediaTrack
import app.model.profile.Listing
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.functions.Consumer

/**
 * 文件夹扫描器基类：暂停/运行状态，按规则生成缓存项
 * 子类实现 scanPackageSizes（按路径）或 loadFolders（API 30+ 经 SAF）
 */
abstract class FolderScannerBase : SizeScanner {

    val paused = AtomicBoolean(false)
    val running = AtomicBoolean(false)

    override fun scanPackageSizes(packages: Map<String, List<Listing>>, filterId: Int, callback: Consumer<ActionDecorator>) {
        loadFolders(packages, filterId, callback)
    }

    open fun loadFolders(packageFiles: Map<String, List<Listing>>, pathInfoHash: Int, consumer: Consumer<ActionDecorator>) {}

    // 一条规则命中的缓存：路径、大小、所属应用，API 30+ 时带文档 Uri
    fun createItem(packageName: String, listing: Listing, path: String, size: Long, filterId: Int, uri: Uri?): MediaTrack =
        MediaTrack(state = 0, name = listing.url ?: "", key = packageName, size = size, mimeType = path, artwork = uri)

    /**
     * Alias of createItem. The item's name comes from listing.url (empty when null), its key from
     * packageName and its mimeType slot holds path; state is always 0.
     */
    fun buildAction(packageName: String, listing: Listing, path: String, size: Long, filterId: Int, uri: Uri?): MediaTrack =
        createItem(packageName, listing, path, size, filterId, uri)
}
