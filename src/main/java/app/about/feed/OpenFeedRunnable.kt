/*
 * Builds a query from the app id, device id and app version, encodes it as URL-safe Base64 and
 * navigates the about fragment's context to a route built from that encoding. The leak watchdog
 * flag is switched off first. The rest runs in a coroutine on the fragment's scope, so the work
 * finishes after run returns.
 */
package app.about.feed

import app.activity.lifecycle.ActivityTracker
import app.core.internal.common.AppProxy
import app.log.Logger
import app.log.level.LogConfig
import app.ui.web.host.bridge.Router
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString
import okio.ByteString.Companion.toByteString

class OpenFeedRunnable(private val fragment: AboutFragment) : Runnable {
    public override fun run() {
        ActivityTracker.getInstance().enableLeakWatchDog = false
        fragment.scope.launch {
            val props: List<Pair<String, String?>> = listOf(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 30) to AppProxy.appId,
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 1) to AppProxy.deviceId,
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 212) to AppProxy.appVersion
            )

            // Each pair becomes key=value, and the pairs are joined with a separator. String
            // concatenation writes a null value as the text null, so a missing device id yields
            // its key followed by =null.
            val query: String = props
                .map { e -> e.first + "=" + e.second }
                .joinToString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 211)) { it }

            // Both log calls are gated on level 1, so the log strings are only built when that
            // level is enabled.
            if (LogConfig.isLoggable(1)) {
                Logger.log(o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(byteArrayOf(), 172, StringBuilder(), query))
            }
            val queryStr: String = query

            val encode: String
            // 查询串按 UTF-8 编码后转为 URL 安全的 Base64
            val queryStrBytes: ByteArray = queryStr.toByteArray(Charsets.UTF_8)
            val bytes: ByteString = queryStrBytes.toByteString()
            // base64Url uses - and _ instead of + and /, which keeps the query's = and separator
            // characters out of the route text.
            encode = bytes.base64Url()

            if (LogConfig.isLoggable(1)) {
                Logger.log(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 15) + encode)
            }

            // The encoded text is appended to a fixed prefix through a StringBuilder, and the
            // result is the first field of the route.
            val openFeed: String = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(byteArrayOf(), 26, StringBuilder(), encode)

            val route: Router.RouteInfo = Router.RouteInfo(
                openFeed,
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 244),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 52)
            )
            Router.navigate(fragment.context, route)
        }
    }
}
