package com.tz.gg.zz.popup.pool

import kotlinx.coroutines.Job

/** The ad pools of the pop-up pages by id, and the job that refreshes them (loads their ads ahead). */
class AppPoolManager private constructor() {

    companion object {
        private val manager by lazy { AppPoolManager() }

        @JvmStatic
        fun getInstance(): AppPoolManager = manager
    }

    private val pools = HashMap<String, AdPool>()

    var refreshJob: Job? = null

    fun getPool(id: String): AdPool? = pools[id]

    fun refreshPools() = pools.values.forEach { it.preload() }
}
