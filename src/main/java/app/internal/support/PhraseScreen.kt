package app.internal.support

import android.os.Handler
import android.os.Looper

/** Hands [next] to the main thread, where the window of the current activity can be changed. */
class PhraseScreen(private val receiver: SyncReceiver, private val next: Runnable) : Runnable {
    override fun run() {
        Handler(Looper.getMainLooper()).post(next)
    }
}
