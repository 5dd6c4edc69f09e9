/*
 * Calls NetworkTimeFetcher.fetch on the calling thread and returns its result.
 */
package com.tz.gg.appproxy.config

import app.time.sync.NetworkTimeFetcher

/**
 * 向服务器取一次时间（并记下），返回取到的时间
 */
object ServerClock {
    fun sync(): Long = NetworkTimeFetcher.fetch()
}
