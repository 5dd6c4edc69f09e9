/*
 * cacheExecutor hands out one lazily created CacheExecutor, whose dispatcher runs all its work on
 * a single thread in submission order.
 */
package app.common.data.cache.executor

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * 缓存读写所用的单线程
 */
class CacheExecutor {
    val dispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}

private val executor by lazy { CacheExecutor() }

fun cacheExecutor(): CacheExecutor = executor
