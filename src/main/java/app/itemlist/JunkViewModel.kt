/*
 * Holds a list of media tracks, sums their sizes into one total and publishes that total through
 * totalSizeData. It also builds a SceneGroup of named steps that send the tracks, grouped by
 * priority, to ItemStore. Each step calls filterByCategory only when it runs, so it sends whatever
 * items holds at that moment.
 */
package app.itemlist

import app.auth.flow.DebugLog
import app.cache.model.NamedAction
import app.cache.model.SceneGroup
import app.media.track.MediaTrack
import app.scope.ItemStore
import app.ui.base.binding.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class JunkViewModel : BaseViewModel() {

    @JvmField var items: List<MediaTrack>? = null
    @JvmField var totalSize: Long = 0
    @JvmField val totalSizeData = MutableLiveData<Long>()

    /** The total size of the junk found, as the page shows it. */
    val scene get() = totalSizeData
    /**
     * Returns the plain sum, while scene gives the LiveData that holds the last published value.
     */
    val sceneList: Long get() = totalSize

    @JvmField var listBoolean: MutableList<Boolean>? = null

    /** Keeps the page's saved choices and starts the scan that fills [scene]. */
    fun setListBoolean(list: MutableList<Boolean>?) {
        listBoolean = list
        viewModelScope.launch { LoadItemsCoroutine(this@JunkViewModel)() }
    }

    fun buildSceneGroup(): SceneGroup = buildTaskGroup()

    fun setItems(lst: List<MediaTrack>?) {
        items = lst
        // Reset first so a repeated call recomputes from zero instead of adding to the old sum. A
        // null list publishes 0, and sizes 10 and 25 publish 35.
        totalSize = 0
        if (lst != null) {
            for (g in lst) {
                totalSize += g.size
                DebugLog.w(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 191),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 183) + totalSize +
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 212) + g.size
                )
            }
        }
        // setValue must run on the main thread, and this publishes only once, after the whole list
        // is summed.
        totalSizeData.setValue(totalSize)
    }

    fun buildTaskGroup(): SceneGroup {
        val tasks = mutableListOf<NamedAction>()
        // A null list and an empty list both count as no data, and either adds a leading step that
        // just returns true.
        val hasData = items?.isNotEmpty() == true
        if (!hasData) {
            tasks += NamedAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 254)) {
                true
            }
        }
        // Each of these steps waits 700 ms, then sends the tracks for priority 1, 4 or 0 in that
        // order.
        tasks += NamedAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 76)) {
            delay(700)
            ItemStore.instance.sendItems(1, filterByCategory(1))
            true
        }
        tasks += NamedAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 55)) {
            delay(700)
            ItemStore.instance.sendItems(1, filterByCategory(4))
            true
        }
        tasks += NamedAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 93)) {
            delay(700)
            ItemStore.instance.sendItems(1, filterByCategory(0))
            true
        }
        return SceneGroup(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 196), "", tasks)
    }

    /**
     * Returns a new list on each call, keeping source order. It is empty when items is null or no
     * priority matches.
     */
    fun filterByCategory(category: Int): MutableList<MediaTrack> {
        val result = mutableListOf<MediaTrack>()
        val src = items
        if (src != null) {
            for (i in src) {
                if (category == i.priority) result += i
            }
        }
        return result
    }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 86)
        }
    }
}
