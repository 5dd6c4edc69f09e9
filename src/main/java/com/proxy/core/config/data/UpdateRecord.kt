/*
 * Reads the online config's update time and response status synchronously, blocking the calling
 * thread in runBlocking until each read returns.
 */
package com.proxy.core.config.data

import app.onlineconfig.OnlinePersistence
import kotlinx.coroutines.runBlocking

/**
 * 在线配置上次更新的记录（阻塞读法）
 */
object UpdateRecord {
    @JvmStatic
    fun updateTime(): Long = runBlocking { OnlinePersistence.getUpdateTime() }

    @JvmStatic
    fun respStatus(): String? = runBlocking { OnlinePersistence.getRespStatus() }
}
