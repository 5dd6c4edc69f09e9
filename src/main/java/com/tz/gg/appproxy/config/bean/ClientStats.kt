/*
 * Captures the started-activity count and foreground flag once, at construction; toString prints
 * them as count/flag, for example 2/true.
 */
package com.tz.gg.appproxy.config.bean

import app.core.internal.common.AppProxy

/**
 * 客户端此刻的状态：已启动的页面数、是否在前台
 */
class ClientStats {
    val startedActivities = AppProxy.startedActivityCount.get()
    val foreground = AppProxy.isForeground()

    override fun toString(): String = "$startedActivities/$foreground"
}
