/*
 * Wraps one loaded native ad, described by an ADParam and an AdKey, as a feed entry that can be
 * shown, turned into an AdCardInfo for display, and released. createView fetches NativeData
 * through AdLoaderApi and maps its render type to a code. When the ad supplies no view, it builds
 * one itself: a VideoView backed by a MediaPlayer for code 3, otherwise an AdImageView. The
 * finished card is held in a SoftReference so later calls reuse it until the garbage collector or
 * release drops it. show sets the shared shown flag, which release later reads to choose between
 * closing the ad and resetting its lock status.
 */
package ads.nativead.render

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.net.toUri
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import app.log.LogHelper
import app.media.track.ActionCallback
import ad.loader.banner.LogLevel.D
import ad.display.model.AdCardInfo
import app.ad.config.AdKey
import app.storage.util.ContextAccessor
import ad.config.AdSourceResolver
import ad.callback.AdReporter
import app.ad.feed.nativead.entry.impl.AbstractAdEntry
import ad.status.AdStatusHolder as AdStatusTracker
import app.ad.session.impl.render.RenderAction as ViewFinder
import app.ad.session.impl.render.ReportClickListener as AdClickListener
import ad.view.AdImageView
import app.sdk.loader.cache.AdCacheManager
import app.sdk.loader.cache.AdLoaderApi
import app.util.strings.codec.decode.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import oooo0000.o0O0o0O.oO0ooO0o
import androidx.lifecycle.LifecycleOwner
import androidx.media2.widget.VideoView

class NativeAdEntry(
    val adPlatform: AdKey,
    val adParam: ADParam
) : AbstractAdEntry() {
    companion object {
        /**
         * Lock status handed to setLockStatus when an ad that was never shown is released.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Soft reference, so the card can be reclaimed under memory pressure; createView rebuilds it
     * whenever get() returns null.
     */
    var cachedView: SoftReference<AdCardInfo>? = null

    val logTag = ByteStringDecoder.decode(byteArrayOf(), 74) + adPlatform.network + "]"
    val adId = adParam.id
    val ecpm = adParam.ecpm
    /**
     * Set once by show and read by release.
     */
    val shown = AtomicBoolean()

    override fun getType(): String {
        return adPlatform.type
    }

    /**
     * compareAndSet lets the show callbacks and the tracker removal run at most once, even on
     * repeated or concurrent calls; the result is true either way.
     */
    override fun show(): Boolean {
        if (shown.compareAndSet(false, true)) {
            LogHelper.log(D, logTag, ByteStringDecoder.decode(byteArrayOf(), 21))
            adParam.onSelfShow()
            adParam.onADShow()

            // Drops this entry from the tracker's collection for its placement, doing nothing when
            // that collection is missing or empty.
            AdStatusTracker.instance().byName[adPlatform.placement]?.takeIf { it.isNotEmpty() }
                ?.remove(this)
        }
        return true
    }

    /**
     * Clears the listener and nulls this ad's slot in the cache for every entry; the cached card
     * and ad status are only touched when AdSourceResolver.isEnabled accepts the platform.
     */
    fun release() {
        listener = null
        AdCacheManager.instance().cache.put(adParam.id, null)

        if (AdSourceResolver.isEnabled(adPlatform)) {
            cachedView = null
            LogHelper.log(D, logTag, ByteStringDecoder.decode(byteArrayOf(), 236) + shown.get())
            // A shown ad is marked closed, while an unshown one goes back to lock status
            // DEFAULT_VALUE (0).
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(DEFAULT_VALUE)
            }
        }
    }

    override fun createView(
        context: Context,
        position: String,
        config: LifecycleOwner?,
        adReporter: AdReporter?
    ): AdCardInfo {
        // A card still held by the soft reference is returned as is, skipping the loader and all
        // view building.
        cachedView?.get()?.also {
            return it
        }

        AdCacheManager.instance()
        val adBean: NativeData? = AdLoaderApi.instance().getNativeData(adParam)

        // Missing native data raises an exception rather than yielding an empty card.
        if (adBean == null) {
            throw Exception(oO0ooO0o.oOo0o0O0(byteArrayOf(), 206))
        } else {
            adParam.setPositionName(position)

            val adId = adParam.id
            // Null text fields become empty strings, except the call-to-action text, which falls
            // back to a decoded default.
            val adTitle = adBean.o0OOoOo0() ?: ""
            val description = adBean.OOOO0O0() ?: ""
            val callToActionText = adBean.oO0ooO0o() ?: ByteStringDecoder.decode(byteArrayOf(), 40)
            val iconUrl = adBean.mIconUrl ?: ""
            val logoBitmap: Bitmap? = adBean.mLogoBitmap ?: null
            // Three render type strings map to 1, 3 and 2, and any other value, including null,
            // maps to 4; only code 3 changes how the fallback view is built.
            var renderType: Int = when (adBean.renderType) {
                ByteStringDecoder.decode(byteArrayOf(), 216) -> {
                    1
                }
                oO0ooO0o.oOo0o0O0(byteArrayOf(), 17) -> {
                    3
                }
                ByteStringDecoder.decode(byteArrayOf(), 58) -> {
                    2
                }
                else -> {
                    4
                }
            }

            // The self-built view below is used only when the ad data returns no view of its own.
            var adView: View? = adBean.o00o0oOO()
            if (adView == null) {
                LogHelper.log(D, logTag, oO0ooO0o.oOo0o0O0(byteArrayOf(), 63))

                // Each call picks a random entry from the image list, or an empty string when the
                // list is null.
                val mediaUrl = adBean.mImageList?.random() ?: ""

                // Render type 3 plays the media URL as a video, anything else shows it as an image.
                if (renderType == 3) {
                    val videoView = VideoView(context)
                    adView = videoView

                    // Create a metadata and set a title for it.
                    val metadata =
                        MediaMetadata.Builder().putText(MediaMetadata.METADATA_KEY_TITLE, "Video").build()

                    val mediaItem = UriMediaItem.Builder(mediaUrl.toUri())
                        .setMetadata(metadata)
                        .build()

                    val player = MediaPlayer(context)
                    videoView.setPlayer(player)
                    player.setMediaItem(mediaItem)
                    // Playback starts only after prepare's future completes, with the listener
                    // running on a new single-thread executor.
                    player.prepare().addListener(Runnable { player.play() }, Executors.newSingleThreadExecutor())

                    // The player is tied to the lifecycle owner only when one is passed in.
                    config?.lifecycle?.addObserver(MediaObserver(player))
                } else {
                    adView = AdImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        imageUrl = mediaUrl
                    }
                }
            }

            val source = AdSourceResolver.resolveSource(adParam)
            // For the MTG source the view is wrapped in a RelativeLayout built on the application
            // context; emptying its old parent first lets addView accept it, since a view may have
            // only one parent.
            if (source == AdSource.MTG) {
                adView =
                    RelativeLayout(ContextAccessor.context).apply {
                        (adView.parent as? ViewGroup)?.removeAllViews()
                        addView(adView)
                    }
            }


            val adCardInfo = AdCardInfo(
                adId,
                adTitle,
                description,
                adView,
                renderType,
                adBean.mImageList,
                callToActionText,
                iconUrl,
                logoBitmap
            )

            // A missing or non-numeric parameter becomes 0f, which converts to 0 pixels.
            val columnSpan = adParam.params[oO0ooO0o.oOo0o0O0(byteArrayOf(), 26)]?.toFloatOrNull()
                ?: 0f
            val positionValue = adParam.params[oO0ooO0o.oOo0o0O0(byteArrayOf(), 209)]?.toFloatOrNull()
                ?: 0f

            // dp values from the ad params, converted to pixels
            adCardInfo.columnSpan =
                (Resources.getSystem().displayMetrics.density * columnSpan + 0.5f).toInt()
            // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 16 dp at density 2.75
            // gives 44.0 + 0.5 = 44.5, stored as 44.
            adCardInfo.position =
                (Resources.getSystem().displayMetrics.density * positionValue + 0.5f).toInt()
            LogHelper.log(
                D,
                logTag,
                ByteStringDecoder.decode(byteArrayOf(), 231) + renderType +
                    ByteStringDecoder.decode(byteArrayOf(), 37) + columnSpan +
                    oO0ooO0o.oOo0o0O0(byteArrayOf(), 193) + positionValue
            )

            // The unchecked cast is needed because viewFinder is typed as
            // ActionCallback<ViewGroup, List<View>>.
            @Suppress("UNCHECKED_CAST")
            adCardInfo.viewFinder = ViewFinder(adBean) as ActionCallback<ViewGroup, List<View>>
            adCardInfo.clickListener = AdClickListener(adReporter)

            // The card is cached before it is returned, so the next call returns this same
            // instance.
            cachedView = SoftReference(adCardInfo)
            return adCardInfo
        }
    }
}
