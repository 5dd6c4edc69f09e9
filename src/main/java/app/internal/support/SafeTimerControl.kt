/*
 * Implements TimerControl by forwarding each of the five calls to a CompositeListener delegate.
 * Any Exception the delegate throws is caught and passed to LogFacade with an empty message, so
 * callers never see it; an Error still propagates.
 */
package app.internal.support

import app.base.log.LogFacade

/**
 * Тихая обёртка: съедает исключения колбэков и логирует.
 */
object SafeTimerControl : TimerControl {
    /**
     * The delegate is public, so calling it directly bypasses the catching.
     */
    val delegate = CompositeListener()

    override fun resume() {
        try {
            delegate.resume()
        } catch (e: Exception) {
            LogFacade.logError(e, "")
        }
    }

    override fun setPaused(paused: Boolean) {
        try {
            delegate.setPaused(paused)
        } catch (e: Exception) {
            LogFacade.logError(e, "")
        }
    }

    override fun reset() {
        try {
            delegate.reset()
        } catch (e: Exception) {
            LogFacade.logError(e, "")
        }
    }

    override fun onError(e: Throwable) {
        try {
            delegate.onError(e)
        } catch (e1: Exception) {
            LogFacade.logError(e1, "")
        }
    }

    override fun stop() {
        try {
            delegate.stop()
        } catch (e: Exception) {
            LogFacade.logError(e, "")
        }
    }
}
