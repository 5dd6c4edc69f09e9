package app.onlineconfig

import app.data.storage.local.prefs.keyvalue.access.PreferenceStore
import o0OO0oOO.oO0ooO0o.oO0ooO0o.ooOO0oOo.o0o0O0O0

suspend fun fetchOnlineConfig() {
    o0o0O0O0(
        PreferenceStore.getInstance()
            .putLong(
                OnlinePersistence.updateTimeKey,
                System.currentTimeMillis()
            )
    )
}
