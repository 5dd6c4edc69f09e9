package app.onlineconfig

import codec.StringCipher
import o0OO0oOO.oO0ooO0o.oO0ooO0o.ooOO0oOo.o0o0O0O0
import storage.PreferenceStore

suspend fun fetchOnlineConfig2(source: ApiResponse) {
    val appSession = AppSession
    val attrs1 = byteArrayOf()
    appSession.logger.log(StringCipher.decode(attrs1, 143) + source.status + ")")

    val persistence = OnlinePersistence
    val now = System.currentTimeMillis()
    o0o0O0O0(PreferenceStore.getInstance().putLong(persistence.respAtKey, now))
    persistence.setRespStatus(source.status)
}
