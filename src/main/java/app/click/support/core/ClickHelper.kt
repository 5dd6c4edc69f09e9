/*
 * Two boolean checks, each forwarded straight to a method of RomChecks.
 */
package app.click.support.core

import o0oooO0o.oOOOo.oO0ooO0o.oO0ooO0o.oO0ooO0o as RomChecks

/**
 * 按设备系统（ROM）区分的模式
 */
object ClickHelper {

    fun isPrimaryMode(): Boolean = RomChecks.o0OOoOo0()

    fun isSecondaryMode(): Boolean = RomChecks.ooOO0oOo()
}
