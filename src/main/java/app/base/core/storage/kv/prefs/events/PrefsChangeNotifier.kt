/*
 * postValue works from any thread, but rapid posts may merge so observers see only the last key
 * and value pair.
 */
package app.base.core.storage.kv.prefs.events

import androidx.lifecycle.MutableLiveData

/**
 * 键值改动的通知：最近一次改动的键和值
 */
object PrefsChangeNotifier {

    @JvmField
    val changes = MutableLiveData<Pair<String, Any?>>()

    fun notifyChanged(key: String, value: Any?) {
        changes.postValue(key to value)
    }
}
