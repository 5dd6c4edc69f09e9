/*
 * Receives a WebView script result and logs a debug message with the controller's current URL.
 */
package app.ui.web.host.bridge

import android.webkit.ValueCallback
import app.base.log.LogFacade

class ScriptResultCallback<T>(
    private val target: WebPageController
) : ValueCallback<T> {

    override fun onReceiveValue(value: T?) {
        // The cast throws if a non-string value arrives.
        val result = value as String?
        LogFacade.debug(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 199) + target.currentUrl
        )
    }
}
