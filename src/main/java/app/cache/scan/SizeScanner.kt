package app.cache.scan

import app.model.profile.Listing
import app.media.track.ActionDecorator
import io.reactivex.rxjava3.functions.Consumer

/**
 * 大小扫描器
 * 负责扫描应用文件夹大小
 */
interface SizeScanner {
    /**
     * 执行包大小扫描
     * @param packages 包名与缓存规则列表的映射
     * @param filterId 过滤ID
     * @param callback 扫描结果回调
     */
    fun scanPackageSizes(packages: Map<String, List<Listing>>, filterId: Int = -1, callback: Consumer<ActionDecorator>)
}
