/*
 * Handles three broadcast actions, each matched against a decoded string: the first reads a long
 * id extra, logs it and removes the matching DownloadHost.lazyFlag entry, the second logs a
 * positive id as an error, and the third does nothing. All logging goes through the store
 * property.
 */
package app.download.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.log.LogFacade
import app.base.log.LogFacade.Logger
import app.util.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import lib.text.StringCipher

class DownloadReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Keeps the application context taken from the constructor argument, and the context property
     * exposes it.
     */
    private val appContext: Context = context.applicationContext
    private val started = AtomicBoolean(false)
    /**
     * Returns the same AtomicBoolean object as started, so both names share one flag, which this
     * class never sets.
     */
    val registered: AtomicBoolean get() = started
    val context: Context get() = appContext

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends handling at once, as a null action does on the next line.
        if (context == null || intent == null) return
        when (intent.action ?: return) {
            StringCipher.decode(byteArrayOf(), 237) -> {
                val completedId = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 50), -1L)
                // The default of -1 marks a missing extra, so any id of zero or below, such as -1,
                // is skipped without logging.
                if (completedId > 0) {
                    store.log(StringCipher.decode(byteArrayOf(), 68) + completedId)
                    // Looks up the entry for the id with query and passes that result to remove.
                    DownloadHost.lazyFlag.remove(DownloadHost.lazyFlag.query(completedId))
                }
            }
            StringCipher.decode(byteArrayOf(), 132) -> {
                val failedId = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 201), -1L)
                if (failedId > 0) {
                    store.error(StringDecoder.decode(byteArrayOf(), 158) + failedId)
                }
            }
            StringCipher.decode(byteArrayOf(), 169) -> {
                // Nothing to do for this action.
            }
        }
    }

    /**
     * Builds a new logger through LogFacade.create each time this is read.
     */
    val store: Logger
        get() = LogFacade.create(StringCipher.decode(byteArrayOf(), 17))
}
