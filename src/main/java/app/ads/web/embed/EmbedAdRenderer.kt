/*
 * Shows an embedded ad inside a host ViewGroup and reacts to the load result by logging events or
 * closing a supplied Closeable. showAd first checks that an activity can be found for the view,
 * pads inner-embed containers, then builds a key from a byte array. It passes that key, a host
 * made from the view and an AdCloseCallback to the ad tracker, and the tracker then reports each
 * result to that callback.
 */
package app.ads.web.embed

import android.view.ViewGroup
import ad.display.model.AdResult
import ad.loader.banner.AdManager
import app.ads.log.ULog
import app.ads.renderer.host.ViewGroupHostFactory
import app.core.internal.common.EventLogger
import app.base.kit.util.ui.metrics.UiSpec
import app.ui.common.view.util.context.DrawableLookup
import app.media.track.ResultCallback
import app.model.codec.StringDecoder
import app.support.codec.text.core.TextDecoder
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable

class EmbedAdRenderer : EmbedAdDisplayAdapter.AdRenderer {

    override fun showAd(ctx: ViewGroup, assetClosable: Closeable?, type: EmbedAdDisplayAdapter.EmbedAdType) {
        // With no activity behind the view's context, this logs a warning with the context's class
        // name and returns before any load starts.
        if (DrawableLookup.findActivity(ctx.context) == null) {
            ULog.cst().warn(StringDecoder.decode(byteArrayOf(), 238) + ctx.context?.javaClass?.name)
            return
        }

        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            // Only INNER_EMBED gets horizontal padding on both sides; other types keep the
            // container's existing padding.
            ctx.setPadding(UiSpec.horizontalPadding(), 0, UiSpec.horizontalPadding(), 0)
        }

        // 解码广告位 key
        val bs = byteArrayOf()
        // This walks from the last index down to 1 and XORs each byte with its predecessor, which
        // at that point still holds its encoded value; index 0 is then XORed with a fixed
        // constant.
        var i = 8
        while (i >= 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            i--
        }
        bs[0] = (229 xor bs[0].toInt()).toByte()

        AdManager.tracker.loadWithDefaults(String(bs, Charsets.UTF_8),
              ViewGroupHostFactory.create(ctx),
              callback = AdCloseCallback(assetClosable))
    }

    // 關閉廣告
    class AdCloseCallback<T>(@JvmField val c: Closeable?) : ResultCallback<AdResult<T>> {
        /**
         * The branch is chosen by the status's ordinal rather than by name, so reordering that
         * enum's constants would change which branch runs.
         */
        override fun accept(assetAdResult: AdResult<T>) {
            when (assetAdResult.status.ordinal) {
                3 -> {
                    ULog.cst().warn(TextDecoder.decode(byteArrayOf(), 175))

                    val bs = byteArrayOf()
                    // This uses the same backward XOR chain as the key in showAd, with a different
                    // length and seed for the first byte.
                    var i = 16
                    while (i >= 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        i--
                    }
                    bs[0] = (bs[0].toInt() xor 175).toByte()
                    EventLogger.log(String(bs, Charsets.UTF_8))
                }

                4 -> {
                    val bs = byteArrayOf()
                    var i = 17
                    while (i >= 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        i--
                    }
                    bs[0] = (bs[0].toInt() xor 189).toByte()
                    EventLogger.log(String(bs, Charsets.UTF_8))
                }

                // Ordinals 6 and 7 close the Closeable given to showAd; a null Closeable is
                // skipped, and every other status does nothing.
                6, 7 -> c?.close()

                else -> {
                }
            }
        }
    }
}
