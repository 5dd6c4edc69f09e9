/*
 * Shows a pop-up page's exit ad as a splash over the current activity, on the main thread. running
 * is cleared once the ad reaches an ending status, or at once if the activity is not a
 * LifecycleOwner. Nothing here sets running.
 */
package com.tz.gg.zz.popup.ui

import androidx.lifecycle.LifecycleOwner
import ad.display.model.AdResult
import ad.loader.banner.AdManager
import app.ad.config.AdRequest
import app.media.track.ResultCallback
import com.ad.sdk.core.api.AdSession
import com.tz.gg.zz.data.entity.scenes.ScenesConfig
import com.tz.gg.zz.log.Loggers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Shows a pop-up page's exit ad over the page left open, one at a time. */
object ExitAdLauncher {

    const val TAG = "ExitAd"

    val running = AtomicBoolean(false)

    var job: Job? = null

    suspend fun showExitAd(adId: String, scenes: ScenesConfig) = withContext(Dispatchers.Main) {
        val activity = AdSession.get().current()
        Loggers.popup().i("$TAG ${scenes.trackName} $adId $activity")
        if (activity is LifecycleOwner) {
            AdManager.getInstance().showSplash(adId, activity, activity, ResultCallback<AdResult<AdRequest>> {
                // Loading and shown statuses leave the flag set; only close, error, show failure
                // or no fill clear it.
                if (it.status in AD_ENDS) running.set(false)
            })
        } else {
            running.set(false)
        }
    }
}
