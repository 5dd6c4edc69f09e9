/*
 * Saves the current epoch milliseconds under the update-time key, suspending until the store's
 * write finishes.
 */
package app.onlineconfig

import app.data.storage.local.prefs.keyvalue.access.PreferenceStore
import kotlinx.coroutines.rx3.await

suspend fun fetchOnlineConfig() {
    PreferenceStore.getInstance()
        .putLong(
            OnlinePersistence.updateTimeKey,
            System.currentTimeMillis()
        ).await()
}
