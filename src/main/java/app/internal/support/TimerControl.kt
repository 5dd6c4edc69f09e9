/*
 * Declares the timer operations that SafeTimerControl forwards to its delegate.
 */
package app.internal.support

interface TimerControl {
    fun resume()
    fun setPaused(paused: Boolean)
    fun reset()
    fun onError(e: Throwable)
    fun stop()
}
