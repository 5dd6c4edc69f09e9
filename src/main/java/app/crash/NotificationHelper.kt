/*
 * Both top-level functions build a route string from literal pieces, the integer from
 * getRemoteIntConfig, the app_name string and AppProxy.channel. They then pass it to
 * Router.navigate with two more literal values and a null first argument. The two functions differ
 * only in their literal pieces.
 */
package app.crash

import app.R.string as ClickHelper
import app.base.di.AppComponentHolder
import app.core.internal.common.AppProxy
import app.ui.web.host.bridge.Router

fun showDownloadNotification() {
    val config = buildString {
        append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 62))
        append(getRemoteIntConfig())
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 95))
        append(AppComponentHolder.getString(ClickHelper.app_name))
        append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 23))
        append(AppProxy.channel)
    }
    Router.navigate(null, Router.RouteInfo(config,
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 98),
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100)))
}

fun showUpdateNotification() {
    val config = buildString {
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 201))
        append(getRemoteIntConfig())
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 199))
        append(AppComponentHolder.getString(ClickHelper.app_name))
        append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 149))
        append(AppProxy.channel)
    }
    Router.navigate(null, Router.RouteInfo(config,
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 206),
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 69)))
}

/**
 * Reads one key from the shared, loaded AssetStreamProvider, and the first call triggers that
 * load. A value that is not a valid Int, such as "abc" or "", yields 1, while "3" yields 3.
 */
fun getRemoteIntConfig() = AssetStreamProvider.lazyInstance.value
    .getValue(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 255))
    .toIntOrNull() ?: 1
