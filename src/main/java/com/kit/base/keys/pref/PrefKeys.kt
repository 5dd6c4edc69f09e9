/*
 * Builds per-day show and click counter keys by appending the current local date as yyyyMMdd. Each
 * calendar day therefore gets fresh keys, and Locale.US keeps the digits ASCII.
 */
package com.kit.base.keys.pref

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按天计数的键：当天的展示次数与点击次数
 */
object PrefKeys {
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun dailyShowKey(): String = "daily_show_" + today()

    fun dailyClickKey(): String = "daily_click_" + today()
}
