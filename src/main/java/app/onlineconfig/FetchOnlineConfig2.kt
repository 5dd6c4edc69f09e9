/*
 * Logs a config response's status, saves the current time under respAtKey, and then stores the
 * status.
 */
package app.onlineconfig

import codec.StringCipher
import app.data.storage.local.prefs.keyvalue.access.PreferenceStore
import kotlinx.coroutines.rx3.await

suspend fun fetchOnlineConfig2(source: ApiResponse<*>) {
    val appSession = AppSession
    val attrs1 = byteArrayOf()
    appSession.logger.log(StringCipher.decode(attrs1, 143) + source.status + ")")

    val persistence = OnlinePersistence
    val now = System.currentTimeMillis()
    // await suspends until the write finishes, so the status is stored only after the timestamp is
    // saved.
    PreferenceStore.getInstance().putLong(persistence.respAtKey, now).await()
    persistence.setRespStatus(source.status)
}
