/*
 * Rx mapping function that casts its input to an SdkConfig and opens a video through
 * KuaiShouVideo, using the config's app id, code and promote id.
 */
package app.feed.fragment

import com.tz.gg.thrid.kuaishou.KuaiShouVideo

import io.reactivex.rxjava3.functions.Function

import app.ads.settings.TabConfigHolder
import app.kits.tab.target.TabTarget

class VideoFragmentMapper<T, R>(val input: FragmentInput, val videoApi: KuaiShouVideo) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val config = o as TabConfigHolder.SdkConfig?
        try {
            // A null config fails at !! and, like any openVideo failure, is rethrown as a
            // RuntimeException that keeps the original cause.
            return videoApi.openVideo(input.provider, TabTarget(config!!.sdkAppid, config.sdkCode, config.promoteId))
        } catch (e: Throwable) {
            throw RuntimeException(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 72), e)
        }
    }
}
