/*
 * Receives news widget callbacks from the SDK listener and logs each one under AppLogTag.NEWS,
 * covering detail enter and exit, item clicks, finished refreshes and video playback. Every
 * override calls super first, and the extra map is only handed to super, never read or logged
 * here.
 */
package app.dp.news.fragment

import com.bytedance.sdk.dp.IDPNewsListener
import app.log.LogHelper
import app.log.fragment.AppLogTag
import app.support.strings.codec.core.TextDecoder

class NewsListener : IDPNewsListener() {
    override fun onDPNewsDetailEnter(extraMap: Map<String?, Any?>?) {
        super.onDPNewsDetailEnter(extraMap)
        LogHelper.log(AppLogTag.NEWS, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 45), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 248))
    }

    override fun onDPNewsDetailExit(extraMap: Map<String?, Any?>?) {
        super.onDPNewsDetailExit(extraMap)
        LogHelper.log(AppLogTag.NEWS, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 120), TextDecoder.decode(byteArrayOf(), 193))
    }

    override fun onDPNewsItemClick(extraMap: Map<String?, Any?>?) {
        super.onDPNewsItemClick(extraMap)
        LogHelper.log(AppLogTag.NEWS, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 121), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 111))
    }

    /**
     * Refresh completion carries no map, so only the two fixed log strings are written.
     */
    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        LogHelper.log(AppLogTag.NEWS, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 192), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 202))
    }

    /**
     * This callback's parameter is named map rather than extraMap and goes to super unchanged.
     */
    override fun onDPVideoPlay(map: Map<String?, Any?>?) {
        super.onDPVideoPlay(map)
        LogHelper.log(AppLogTag.NEWS, TextDecoder.decode(byteArrayOf(), 123), TextDecoder.decode(byteArrayOf(), 192))
    }
}
