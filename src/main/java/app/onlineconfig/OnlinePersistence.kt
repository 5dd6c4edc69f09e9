/*
 * Stores online-config bookkeeping in preferences. It keeps two timestamps, read as the first
 * value of AppPrefs flows with 0 when unset, and a response status kept both in memory and in
 * SharedPrefs. Status reads and writes share one mutex, and each write also notifies change
 * listeners.
 */
package app.onlineconfig

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.base.core.codec.ByteUtil
import app.base.core.storage.kv.prefs.AppPrefs
import app.base.lib.common.storage.prefs.SharedPrefs
import app.base.core.storage.kv.prefs.events.PrefsChangeNotifier
import app.common.text.codec.StringDecoder
import app.base.log.LogFacade

object OnlinePersistence {
    internal val updateTimeKey: String = byteArrayOf().let { StringDecoder.decode(it, 22, it, Charsets.UTF_8) }
    private val statusKey: String = byteArrayOf().let { StringDecoder.decode(it, 205, it, Charsets.UTF_8) }
    internal val respAtKey: String = byteArrayOf().let { ByteUtil.decodeInPlace(it, 47); String(it, Charsets.UTF_8) }

    private val cachedStatus: AtomicReference<String?> = AtomicReference()
    private val mutex: Mutex = Mutex()

    suspend fun getUpdateTime(): Long = AppPrefs.store().getLong(key = updateTimeKey, defaultValue = 0L).first()

    // The in-memory status wins over the stored one unless it is null or empty.
    suspend fun getRespStatus(): String? {
        val cached = cachedStatus.get()
        // Reading under the same mutex as setRespStatus keeps this read from landing between that
        // method's write and its notification; the store is read even when the cached value is
        // returned.
        val stored = mutex.withLock {
            withContext(AppPrefs.config().dispatcher) { SharedPrefs.getString(statusKey, null) }
        }
        return if (cached.isNullOrEmpty()) stored else cached
    }

    suspend fun setRespStatus(value: String) {
        // The in-memory copy changes before the locked write, so a concurrent reader may see the
        // new status first.
        cachedStatus.compareAndSet(cachedStatus.get(), value)
        mutex.withLock {
            withContext(AppPrefs.config().dispatcher) { SharedPrefs.putString(statusKey, value) }
            PrefsChangeNotifier.notifyChanged(statusKey, value)
        }
    }

    fun getStore(name: String): LogFacade.Logger = LogFacade.getLogger(name)

    suspend fun getRespAt(): Long = AppPrefs.store().getLong(key = respAtKey, defaultValue = 0L).first()
}
