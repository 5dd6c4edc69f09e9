/*
 * Loading outcome of the lock-screen news: nothing, loaded or failed.
 */
package com.tz.gg.zz.lock.empty

/**
 * 锁屏新闻的加载状态
 */
enum class NewsState {
    EMPTY, SUCCESS, ERROR
}
