/*
 * Holds cache snapshots and flattens them into a display list and a size total, published through
 * LiveData.
 */
package app.zenrorex.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cache.model.CacheSnapshot
import app.media.track.MediaTrack
import app.ui.base.binding.BaseViewModel

class ZenroRexViewModel : BaseViewModel() {

    companion object {
        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 159)
        }
    }

    val itemsLiveData = MutableLiveData<List<Any>>()

    val totalSizeLiveData = MutableLiveData<Long>()

    val items: MutableList<CacheSnapshot> by lazy { arrayListOf<CacheSnapshot>() }

    /**
     * Adds up the sizes of the given tracks. An empty list gives 0.
     */
    fun totalSize(items: List<MediaTrack>): Long {
        var result = 0L
        items.forEach { result += it.size }
        return result
    }

    /**
     * Each snapshot is listed, followed by its children only when it is active. The total counts
     * every enabled child, shown or not. For example, a collapsed snapshot with enabled children
     * of 10 and 20 adds only one row but 30 to the size.
     */
    fun refreshItems() {
        val items = arrayListOf<Any>()
        var size = 0L
        this.items.forEach { cs ->
            items.add(cs)
            cs.items?.let { cps ->
                if (cs.active) {
                    items.addAll(cps)
                }
                cps.forEach {
                    if (it.enabled) {
                        size += it.target.size
                    }
                }
            }
        }
        // Setting value directly means this must run on the main thread.
        itemsLiveData.value = items
        totalSizeLiveData.value = size
    }

}
