/*
 * Keeps a map of FileDeleter objects keyed by their flags and starts work on them in coroutines.
 * putItem and runItem register a deleter, replacing any earlier one with the same flags, and then
 * start a scan or an IO-thread collection. sendItems needs a registered deleter and does nothing
 * otherwise. The companion accessors return one lazily created instance, while get, getInstance
 * and invoke return the receiver.
 */
package app.scope

import app.junk.scan.EntryCollector
import app.junk.scan.FileDeleter
import app.junk.scan.ItemRunner
import app.junk.scan.ItemSender
import app.junk.scan.JunkScanCoroutine
import app.media.track.CountdownData
import app.media.track.MediaTrack
import app.storage.util.ScopeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemStore {

    /**
     * Keyed by FileDeleter.flags, so two deleters with equal flags cannot both be held.
     */
    val items by lazy { mutableMapOf<Int, FileDeleter>() }

    companion object {
        /**
         * SYNCHRONIZED ensures the instance is created only once, even when several threads reach
         * it at the same time.
         */
        val instance: ItemStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ItemStore()
        }

        /**
         * For Java, the instance getter is already named getInstance, so this function is renamed
         * instanceOf; holder's getter is likewise renamed holderValue to avoid clashing with
         * getHolder.
         */
        @JvmName("instanceOf")
        fun getInstance(): ItemStore = instance

        @get:JvmName("holderValue")
        val holder: ItemStore get() = instance

        fun getHolder(): ItemStore = instance
    }

    fun get(): ItemStore = this

    fun getTasks(): Map<Int, FileDeleter> = items

    fun start(fileDeleter: FileDeleter) = putItem(fileDeleter)

    fun sendItems(index: Int, list: List<MediaTrack>) {
        // An unknown index returns without launching anything.
        val runner = items[index] ?: return
        ScopeHelper.launch(ItemSender(runner, list))
    }

    fun putItem(fileDeleter: FileDeleter) {
        items[fileDeleter.flags] = fileDeleter
        // A bound reference to scan on a fresh JunkScanCoroutine gives each call its own scanner
        // object.
        ScopeHelper.launch(JunkScanCoroutine(fileDeleter)::scan)
    }

    suspend fun runItem(fileDeleter: FileDeleter, block: (CountdownData) -> Unit) {
        items[fileDeleter.flags] = fileDeleter
        // Suspends the caller until EntryCollector finishes collecting on Dispatchers.IO.
        withContext(Dispatchers.IO) { EntryCollector(fileDeleter, block).collect() }
    }

    fun getInstance(): ItemStore = this

    operator fun invoke(): ItemStore = this

    /**
     * Same as runItem.
     */
    suspend fun collect(fileDeleter: FileDeleter, block: (CountdownData) -> Unit) = runItem(fileDeleter, block)

    /**
     * Unlike putItem, this does not register the deleter in items.
     */
    fun launchItem(fileDeleter: FileDeleter, action: (MediaTrack) -> Unit) {
        ScopeHelper.launch(ItemRunner(fileDeleter, action))
    }
}
