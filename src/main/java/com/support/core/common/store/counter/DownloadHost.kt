/*
 * Stores a per-key count and the time it was written as two SharedPrefs entries, "key.count" and
 * "key.time".
 */
package com.support.core.common.store.counter

import app.base.lib.common.storage.prefs.SharedPrefs

/**
 * 按键计数：记下次数和最近一次计数的时间
 */
object DownloadHost {

    class Record(@JvmField val count: Int, @JvmField val lastTime: Long)

    fun getRecord(key: String): Record? {
        val prefs = SharedPrefs.getPreferences()
        /**
         * Without a count entry the key was never stored, so this returns null rather than a zero
         * record.
         */
        if (!prefs.contains("$key.count")) return null
        return Record(prefs.getInt("$key.count", 0), prefs.getLong("$key.time", 0L))
    }

    fun putCount(key: String, count: Int) {
        SharedPrefs.putInt("$key.count", count)
        SharedPrefs.putLong("$key.time", System.currentTimeMillis())
    }
}
