/*
 * Guards a remote config fetch by comparing two persisted refresh timestamps against a time
 * window, throwing an AdsException when either is too recent. fetchConfig reads the window from
 * the current session, then asks Polling and ConfigStore for timestamps. Each helper looks up a
 * record in AdStateTracker under the name supplied by one of two lazily built QuotaManager
 * instances. Each QuotaManager pairs a settings object with a StorageBase subclass that returns
 * four key strings held as fields of this object. The remote timestamp is checked first, then the
 * stored one.
 */
package ads.remoteconfig.fetch

import ads.guard.Descriptor
import ads.dialog.host.QuotaManager
import ads.dialog.host.DefaultQuotaSettings
import ads.dialog.host.StorageBase
import app.onlineconfig.SessionManager
import app.core.common.bytes.codec.ByteScrambler
import app.base.log.LogFacade
import app.core.common.stats.state.store.AdStateTracker
import app.text.charset.codec.ByteStringDecoder
import app.text.strings.codec.xor.StringDecoder
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.rx2.await
import strings.secure.StringDecryptor
import kotlin.math.abs

object ConfigFetcher {
    @JvmField
    val pollingHelper = Polling()
    @JvmField
    val storeHelper = ConfigStore()

    // Rejects the fetch while either stored timestamp still lies inside the refresh window.
    suspend fun fetchConfig(descriptor: Descriptor) {
        val session = SessionManager.session
        val settings = session?.appConfig
        // With no session or no appConfig the window falls back to 120 seconds; a refreshSeconds
        // of 30 gives 30 * 1000 = 30000 ms.
        val windowMillis = (if (settings != null) settings.refreshSeconds else 120L) * 1000L

        val remoteTimestamp = pollingHelper.loadRemoteTimestamp()
        // abs makes a timestamp ahead of the clock count as recent too: a record 10000 ms in the
        // future with a 30000 ms window still throws. A missing record yields 0, so the gap equals
        // the current epoch time and passes any ordinary window.
        if (abs(System.currentTimeMillis() - remoteTimestamp) < windowMillis) {
            // Undo the chained XOR that hides the message suffix
            val suffix = byteArrayOf()
            for (i in 29 downTo 1) {
                suffix[i] = (suffix[i].toInt() xor suffix[i - 1].toInt()).toByte()
            }
            suffix[0] = (207 xor suffix[0].toInt()).toByte()
            // Both rejections share code 152 and append the window in milliseconds after the
            // descriptor.
            throw AdsException(
                152,
                StringDecryptor.decode(byteArrayOf(), 116) + descriptor + StringDecryptor.decode(byteArrayOf(), 173) + String(suffix, Charsets.UTF_8) + " " + windowMillis
            )
        }

        // Reached only when the remote check passed; the same window applies to the timestamp
        // found through primaryLazy.
        val storedTimestamp = storeHelper.loadStoredTimestamp()
        if (abs(System.currentTimeMillis() - storedTimestamp) < windowMillis) {
            // Undo the chained XOR that hides the message suffix
            val suffix = byteArrayOf()
            for (i in 14 downTo 1) {
                suffix[i] = (suffix[i].toInt() xor suffix[i - 1].toInt()).toByte()
            }
            suffix[0] = (202 xor suffix[0].toInt()).toByte()
            throw AdsException(
                152,
                StringDecoder.decode(byteArrayOf(), 93) + descriptor + StringDecryptor.decode(byteArrayOf(), 15) + String(suffix, Charsets.UTF_8) + " " + windowMillis
            )
        }
    }

    /**
     * Built once during object initialisation; PrimaryKeys and SecondaryKeys hand these values to
     * the QuotaManager instances, while sharedKeyE is used directly by Polling's retry counter.
     */
    @JvmField
    val primaryKeyC: String = byteArrayOf().let { bytes ->
        // Decodes the bytes in place
        ByteScrambler.unscramble(bytes, 20)
        String(bytes, Charsets.UTF_8)
    }
    @JvmField
    val primaryKeyD: String = byteArrayOf().let { ByteStringDecoder.decode(it, 24, it, Charsets.UTF_8) }
    @JvmField
    val primaryKeyA: String = byteArrayOf().let { ByteStringDecoder.decode(it, 216, it, Charsets.UTF_8) }
    @JvmField
    val primaryKeyB: String = byteArrayOf().let { ByteStringDecoder.decode(it, 181, it, Charsets.UTF_8) }
    @JvmField
    val sharedKeyE: String = byteArrayOf().let { ByteStringDecoder.decode(it, 15, it, Charsets.UTF_8) }
    @JvmField
    val secondaryKeyC: String = byteArrayOf().let { ByteStringDecoder.decode(it, 49, it, Charsets.UTF_8) }
    @JvmField
    val secondaryKeyD: String = byteArrayOf().let { ByteStringDecoder.decode(it, 113, it, Charsets.UTF_8) }
    @JvmField
    val secondaryKeyA: String = byteArrayOf().let { ByteStringDecoder.decode(it, 39, it, Charsets.UTF_8) }
    @JvmField
    val secondaryKeyB: String = byteArrayOf().let { ByteStringDecoder.decode(it, 167, it, Charsets.UTF_8) }

    class Polling {
        /**
         * Reads the retry counter stored under sharedKeyE, passing 0 as the default.
         */
        suspend fun getRetryCount(): Int {
            return AdStateTracker.getInstance().getInt(sharedKeyE, 0).await()
        }

        /**
         * Suspends until the write completes, then returns the argument.
         */
        suspend fun setRetryCount(retry: Int): Int {
            AdStateTracker.getInstance().putInt(sharedKeyE, retry).await()
            return retry
        }

        /**
         * Reading secondaryLazy.value builds its QuotaManager on the first call; the record's
         * refreshTimes is the timestamp fetchConfig compares, and 0 is returned when no record is
         * found.
         */
        suspend fun loadRemoteTimestamp(): Long {
            val name = secondaryLazy.value.settings.getName()
            return AdStateTracker.getInstance()
                .findRecord(name).await()?.refreshTimes
                ?: 0L
        }
    }

    class ConfigStore {
        suspend fun loadStoredTimestamp(): Long {
            // Same lookup as loadRemoteTimestamp, but keyed by the name from primaryLazy's
            // settings.
            val name = primaryLazy.value.settings.getName()
            return AdStateTracker.getInstance()
                .findRecord(name).await()?.refreshTimes
                ?: 0L
        }
    }

    @JvmField
    val primaryLazy = lazy {
        QuotaManager(
            SecondarySettings(),
            SecondaryKeys(),
            LogFacade.createLogger(StringDecoder.decode(byteArrayOf(), 99))
        )
    }

    @JvmField
    val secondaryLazy = lazy {
        QuotaManager(
            PrimarySettings(),
            PrimaryKeys(),
            LogFacade.createLogger(StringDecryptor.decode(byteArrayOf(), 227))
        )
    }

    /**
     * Supplies the secondary key fields to StorageBase for the QuotaManager held by primaryLazy.
     */
    class SecondaryKeys : StorageBase() {
        override fun getKeyA(): String {
            return secondaryKeyA
        }

        override fun getKeyB(): String {
            return secondaryKeyB
        }

        override fun getKeyC(): String {
            return secondaryKeyC
        }

        override fun getKeyD(): String {
            return secondaryKeyD
        }
    }

    /**
     * Fixes the limit at 50; the window is secondaryQuotaSeconds from the session config, or 60
     * when no config is loaded.
     */
    class SecondarySettings : DefaultQuotaSettings() {
        override fun getLimit(): Int {
            return 50
        }

        override fun getName(): String {
            return ""
        }

        override fun getWindowMillis(): Long {
            val config = SessionManager.session?.appConfig
            return config?.secondaryQuotaSeconds ?: 60L
        }
    }

    /**
     * Supplies the primary key fields for the QuotaManager held by secondaryLazy.
     */
    class PrimaryKeys : StorageBase() {
        override fun getKeyA(): String {
            return primaryKeyA
        }

        override fun getKeyB(): String {
            return primaryKeyB
        }

        override fun getKeyC(): String {
            return primaryKeyC
        }

        override fun getKeyD(): String {
            return primaryKeyD
        }
    }

    /**
     * Mirrors SecondarySettings but reads primaryQuotaSeconds, for the manager held by
     * secondaryLazy.
     */
    class PrimarySettings : DefaultQuotaSettings() {
        override fun getLimit(): Int {
            return 50
        }

        override fun getName(): String {
            return ""
        }

        override fun getWindowMillis(): Long {
            val config = SessionManager.session?.appConfig
            return config?.primaryQuotaSeconds ?: 60L
        }
    }
}
