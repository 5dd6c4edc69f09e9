/*
 * Fans TimerControl calls out in list order. CopyOnWriteArrayList lets listeners be added or
 * removed during a pass without a ConcurrentModificationException, because each pass iterates a
 * snapshot.
 */
package app.internal.support

import java.util.concurrent.CopyOnWriteArrayList

/** Passes each call on to every listener in [listeners]. */
class CompositeListener : TimerControl {
    val listeners = CopyOnWriteArrayList<TimerControl>()

    override fun resume() = listeners.forEach { it.resume() }

    override fun setPaused(paused: Boolean) = listeners.forEach { it.setPaused(paused) }

    override fun reset() = listeners.forEach { it.reset() }

    override fun onError(e: Throwable) = listeners.forEach { it.onError(e) }

    override fun stop() = listeners.forEach { it.stop() }
}
