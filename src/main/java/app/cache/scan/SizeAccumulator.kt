/*
 * A Consumer that adds each size it receives to the size field of a shared FileInfo, so repeated
 * calls keep a running total.
 */
package app.cache.scan

import app.storage2.FileInfo
import io.reactivex.rxjava3.functions.Consumer

/**
 * 大小累加器
 * 用于累加文件或文件夹大小
 */
internal class SizeAccumulator<T> : Consumer<Long> {
    private val stats: FileInfo

    constructor(stats: FileInfo) {
        this.stats = stats
    }

    override fun accept(value: Long) {
        val size = value as Long
        stats.size = size + stats.size
    }
}
