package app.ad.loader.task

import com.vimedia.ad.common.ADParam

/** A load that an ad kept loaded ahead can answer. */
interface AdTaskBase : AdTask {
    val cacheKey: String

    fun bindCache(param: ADParam)
}
