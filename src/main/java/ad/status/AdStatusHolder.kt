package ad.status

import ads.nativead.render.NativeAdEntry
import app.ad.config.AdKey
import java.util.concurrent.atomic.AtomicReference

/** The loaded native ads, by placement, waiting to be shown. */
class AdStatusHolder {

    val nativeCache = HashMap<String, MutableList<NativeAdEntry>>()

    val byName: HashMap<String, MutableList<NativeAdEntry>> get() = nativeCache

    /** The first loaded ad of the key's placement, if any. */
    fun findEntry(key: AdKey): NativeAdEntry? = nativeCache[key.placement]?.firstOrNull()

    fun getOrCreate(key: AdKey): NativeAdEntry? = findEntry(key)

    fun isLoaded(key: AdKey): Boolean = findEntry(key) != null

    companion object {
        @JvmField
        val nativeCacheRef = AtomicReference(AdStatusHolder())

        @get:JvmName("holder")
        val instance: AdStatusHolder get() = nativeCacheRef.get()

        @JvmStatic
        fun instance(): AdStatusHolder = nativeCacheRef.get()

        @JvmStatic
        fun getInstance(): AdStatusHolder = nativeCacheRef.get()
    }
}

typealias AdEntryCache = AdStatusHolder
