package app.hybrid.js.bridge

import android.webkit.WebView
import app.hybrid.js.bridge.call.arg.JsArg

/**
 * Calls a JavaScript function in a page's WebView for the given target (jsCode: the function's source).
 */
class JsBridgeCall<T>(val webView: WebView, val target: T) {

    var jsCode: String = ""

    // Height (px) of the ad container the script makes in the page
    var containerHeight: Int = 0

    val executor = Executor()

    inner class Executor {
        fun callFunction(function: String, args: Array<JsArg>) {
            webView.evaluateJavascript("($function)(${args.joinToString(",") { it.toJs() }})", null)
        }
    }
}
