/*
 * Creates one Gson lazily on the first call and returns it after that.
 */
package common.json.gson

import com.google.gson.Gson

/**
 * 共用的 Gson 实例
 */
object GsonHolder {
    private val gson by lazy { Gson() }

    @JvmStatic
    fun gson(): Gson = gson
}
