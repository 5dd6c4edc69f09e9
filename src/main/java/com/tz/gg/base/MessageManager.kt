/*
 * Set.add returns false for a repeat, so each distinct message is reported once per process, even
 * from several threads.
 */
package com.tz.gg.base

import app.core.internal.common.AnalyticsSink
import java.util.Collections

/**
 * 消息：同一消息在本进程中只发出一次（作为统计事件）
 */
object MessageManager {

    private val posted = Collections.synchronizedSet(HashSet<String>())

    fun postOnce(message: String) {
        if (posted.add(message)) AnalyticsSink.onEvent(message)
    }
}
