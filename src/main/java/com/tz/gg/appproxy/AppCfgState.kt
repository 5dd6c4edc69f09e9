/*
 * Holds a state code in an atomic integer that starts at -1 and classifies the current value
 * through the injected FlagChecker.
 */
package com.tz.gg.appproxy

import app.state.FlagChecker
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(
    private val stateChecker: FlagChecker
) : AtomicInteger(-1) {

    fun isSuccess(): Boolean {
        val value = get()
        return stateChecker.isBlocked(value) || stateChecker.isEnabledFor(value)
    }

    fun isFailure(): Boolean {
        return stateChecker.isAllowed(get())
    }

    fun isRunning(): Boolean {
        return stateChecker.isPending(get())
    }

    /**
     * The JvmName annotations keep these getters from clashing on the JVM with the isSuccess() and
     * isFailure() methods.
     */
    val isSuccess: Boolean
        @JvmName("successState") get() = isSuccess()

    val isFailure: Boolean
        @JvmName("failureState") get() = isFailure()

    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()

}
