/*
 * Each getter returns its cached object; on the first call it reads the object from the key-value
 * store, or builds a fresh default when nothing is stored, and caches the result. saveProgress
 * replaces both caches and writes both objects, keyed by their class names. clear empties only the
 * caches.
 */
package app.phrase.model.impl

import app.award.model.TimeWindow
import app.award.model.TimedIndex
import app.base.di.AppComponentHolder
import app.phrase.model2.ProgressStorage
import com.mc.cpyr.lib_common.storage.KvManager

/** Keeps the quiz progress as JSON in the app's key-value store; [clear] drops what was read so the next read reloads it. */
class ProgressStorageImpl : ProgressStorage {
    private var progress: TimeWindow? = null
    private var settings: TimedIndex? = null

    override fun getProgress(): TimeWindow =
        progress ?: (read(TimeWindow::class.java) ?: TimeWindow()).also { progress = it }

    override fun getSettings(): TimedIndex =
        settings ?: (read(TimedIndex::class.java) ?: TimedIndex()).also { settings = it }

    override fun saveProgress(progress: TimeWindow, settings: TimedIndex) {
        this.progress = progress
        this.settings = settings
        val mmkv = KvManager.getInstance().mmkv
        val gson = AppComponentHolder.baseAppComponent.gson()
        mmkv.encode(TimeWindow::class.java.name, gson.toJson(progress))
        mmkv.encode(TimedIndex::class.java.name, gson.toJson(settings))
    }

    override fun clear() {
        progress = null
        settings = null
    }

    /**
     * Uses the class name as the key, matching the keys saveProgress writes; a missing key gives
     * null, which the getters replace with a new default.
     */
    private fun <T> read(type: Class<T>): T? =
        KvManager.getInstance().mmkv.decodeString(type.name, null)?.let {
            AppComponentHolder.baseAppComponent.gson().fromJson(it, type)
        }
}
