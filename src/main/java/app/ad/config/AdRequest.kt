/*
 * Carries the state of one ad request: unit id, optional lifecycle owner and fallback renderer,
 * timing and retry counters, plus source, width, error code and string extras. Equality and
 * hashing use only the five constructor fields, so two requests that differ only in adSource,
 * attempts, extras, width or errorCode compare equal.
 */
package app.ad.config

import app.ads.renderer.ViewRenderer
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdSource

/**
 * 封装的专属于一次请求数据类
 */
class AdRequest(
    val unitId: String,
    var parent: LifecycleOwner? = null,


    var fallback: ViewRenderer? = null,

    var timestamp: Long = 0L,
    var retryCount: Int = 0,
) {


    /**
     * Stays UNKNOWN until a caller assigns a source.
     */
    var adSource: AdSource = AdSource.UNKNOWN

    var attempts: Int = 0


    var extras: HashMap<String, String>? = null
    /**
     * Read-only alias of extras: the same map, and null until putExtra first runs.
     */
    val extra: HashMap<String, String>? get() = extras
    var width: Int = 0
    var errorCode: Int = 0

    // 以固定键保存名称和值
    fun putExtra(name: String, value: String) {
        // Creates the map lazily on the first call. Every call writes under the same two fixed
        // keys, so a second call overwrites the earlier name and value instead of adding a pair.
        if (null == extras) extras = HashMap()
        extras?.put(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 23), name)
        extras?.put(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 103), value)
    }

    /**
     * Shows only whether parent and fallback are set, not their contents.
     */
    override fun toString(): String {
        return o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 197) + unitId +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 39) + (parent != null) +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 196) + (fallback != null) +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 89) + timestamp +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 182) + retryCount +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 255) + adSource +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 18) + errorCode +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false

        if (unitId != other.unitId) return false
        if (parent != other.parent) return false
        if (fallback != other.fallback) return false
        if (timestamp != other.timestamp) return false
        return retryCount == other.retryCount
    }

    override fun hashCode(): Int {
        var result = unitId.hashCode()
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + retryCount
        return result
    }
}
