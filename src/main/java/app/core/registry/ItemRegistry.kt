/*
 * Keeps one response parsed from a decoded JSON string, plus a separate map of registered entries
 * keyed by type. The first getResponse or findValueByType call decodes, logs and parses; later
 * calls reuse that result, null included.
 */
package app.core.registry

import app.core.model.ResponseBody2
import app.core.model.ItemEntry as TypedEntry
import com.google.gson.Gson
import app.crash.AppLogger
import app.util.strings.decoder.ByteStringDecoder
import lib.codec.StringCodec

class ItemRegistry {

    private val itemMap: MutableMap<Int, TypedEntry> by lazy { mutableMapOf() }

    fun findValueByType(type: Int): Int {
        // The first entry whose type matches wins; the result is 0 if parsing failed, data was
        // absent or nothing matched.
        return getResponse()?.items?.find { it.type == type }?.value ?: 0
    }

    fun register(item: TypedEntry) {
        itemMap[item.type] = item
    }

    private val registryLazy by lazy {
        val json = ByteStringDecoder.decode(byteArrayOf(), 234)
        AppLogger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 193), StringCodec.decode(byteArrayOf(), 65) + json)
        try {
            Gson().fromJson(json, ResponseBody2::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getResponse(): ResponseBody2? = registryLazy

    companion object {
        /**
         * Built on the first getInstance call, and Kotlin's default lazy mode synchronizes that
         * creation.
         */
        private val instanceLazy by lazy { ItemRegistry() }
        fun getInstance(): ItemRegistry = instanceLazy
    }
}
