/*
 * Plain preference reads and writes wrapped in already-completed Tasks, so callers can await them
 * like asynchronous results.
 */
package ads.data.store

import app.base.lib.common.storage.prefs.SharedPrefs
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** 按键存取的计数，存在应用的 SharedPreferences 里，以 [Task] 交回 */
class CounterStore private constructor() {

    fun getInt(key: String, defValue: Int): Task<Int> =
        Tasks.forResult(SharedPrefs.getPreferences().getInt(key, defValue))

    fun putInt(key: String, value: Int): Task<Void?> {
        // The write is issued first; the returned Task is already complete.
        SharedPrefs.putInt(key, value)
        return Tasks.forResult(null)
    }

    companion object {
        private val store by lazy { CounterStore() }

        @JvmStatic
        fun getInstance(): CounterStore = store
    }
}
