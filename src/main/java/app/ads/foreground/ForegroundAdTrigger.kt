/*
 * Shows an ad dialog when the user comes back to the app after a longer time away, using activity
 * lifecycle callbacks. onActivityStopped records whether the whole app left the foreground and
 * when; the next onActivityResumed reads and then clears that state. The dialog reports its
 * AdStatus to AdStatusConsumer, which sends analytics events for two statuses. One shared instance
 * is created lazily in the companion.
 */
package app.ads.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.AdDialogFragment
import com.app.base.ui.binding.AdActivity as AdAwareActivity
import app.core.internal.common.AnalyticsSink
import app.crash.AppLogger
import app.crash.ProcessHelper
import app.media.track.ResultCallback
import app.util.text.codec.impl.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.strings.StringDecryptor

class ForegroundAdTrigger : Application.ActivityLifecycleCallbacks {

    @JvmField
    var adPending = false
    @JvmField
    var lastStopTime: Long = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        AppLogger.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 38),
            ByteStringDecoder.decode(byteArrayOf(), 118) + adPending + ByteStringDecoder.decode(byteArrayOf(), 33) +
                (System.currentTimeMillis() - lastStopTime)
        )
        // The gap must be strictly greater than 20000 ms: stopped at 1000 and resumed at 25000
        // gives 24000, so the dialog shows; resumed at 21000 gives exactly 20000, so it does not.
        // The activity must be both a FragmentActivity and an AdAwareActivity.
        if (adPending && (System.currentTimeMillis() - lastStopTime) > 20000L &&
            activity is FragmentActivity && activity is AdAwareActivity
        ) {
            showAdDialog(activity)
        }
        // The flag is cleared on every resume, so a short absence or a non-matching activity uses
        // up the pending state.
        adPending = false
    }

    fun showAdDialog(activity: FragmentActivity) {
        AppLogger.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 236),
            StringDecryptor.decode(byteArrayOf(), 12)
        )
        val adIdName = StringDecryptor.decode(byteArrayOf(), 157)
        // The dialog reports its AdStatus values to the shared AdStatusConsumer.
        val dialog = AdDialogFragment.newInstance(adIdName, onStatus = AdStatusConsumer)
        val fm = activity.supportFragmentManager
        // Inline-encoded string: each byte is XORed with its predecessor, the first one with a fixed key.
        val bytes = ByteArray(16)
        for (i in 15 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 147).toByte()
        // The fragment tag ends with '#' and the ad id name, so the tag differs for each ad id.
        val key = String(bytes, Charsets.UTF_8) + '#' + adIdName
        dialog.attach(fm, key).show()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Remember whether the app went to the background and when.
        if (!adPending) {
            // This runs only while no ad is pending, so lastStopTime keeps the first stop of an
            // away period. A stop that happens while the app stays in the foreground leaves the
            // flag false and only updates the time.
            adPending = !ProcessHelper.isAppInForeground()
            lastStopTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    object AdStatusConsumer : ResultCallback<AdStatus> {

        override fun accept(t: AdStatus?) {
            AppLogger.logInfo(
                ByteStringDecoder.decode(byteArrayOf(), 135),
                ByteStringDecoder.decode(byteArrayOf(), 195) + t
            )
            if (t != null) {
                // Dispatch on the position of the status in AdStatus.
                when (t.ordinal) {
                    // This depends on the declaration order of AdStatus. A null status and any
                    // ordinal other than 3 or 4 are ignored.
                    3 -> AnalyticsSink.logEvent(ByteStringDecoder.decode(byteArrayOf(), 208))
                    4 -> AnalyticsSink.logEvent(StringDecryptor.decode(byteArrayOf(), 123))
                }
            }
        }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls get the same instance.
         * getInstance exposes it to Java callers.
         */
        val trigger: ForegroundAdTrigger by lazy { ForegroundAdTrigger() }

        @JvmStatic
        fun getInstance(): ForegroundAdTrigger = trigger
    }
}
