/*
 * Reacts to splash ad results by switching on the ordinal of each result's status. Each status is
 * logged first at level 1. One branch whitens the cover and shows the splash image, and another
 * passes a code to the fragment's button observer. Two branches pass a code and then remove the
 * fragment. Ordinals without a branch are ignored.
 */
package app.splash.ad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import shared.support.debug.config.level.check.DrawableLookup

import ad.display.model.AdResult
import app.media.track.ResultCallback
import app.framework.util.log.MyLog
import app.splash.ad.SplashAdFragment.Companion.getBtnObserver
import app.splash.ad.SplashAdFragment.Companion.launchNextScreen
import app.splash.databinding.SplashAdLayoutBinding
import codec.strings.StringCipher

/**
 * 开屏广告监听
 */
class SplashAdStateObserver<T>(
    val fragment: SplashAdFragment
) : ResultCallback<AdResult<*>> {
    override fun accept(obj: AdResult<*>) {
        obj.run {

            if (DrawableLookup.isLoggable(1)) MyLog.d((StringCipher.decrypt(byteArrayOf(), 202) + status).toString())
            // Matching on the ordinal ties these branches to the declaration order of the status
            // enum, so reordering its constants changes which branch runs.
            when (status.ordinal) {

                // The cast holds because createBinding inflates SplashAdLayoutBinding.
                3 -> (fragment.requireBinding() as SplashAdLayoutBinding).run {
                    coverView.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    DrawableLookup.show(splashImage)
                }

                4 -> fragment.getBtnObserver().Btn(-1)

                // Sends -3, the same code as the 5-second timeout, before removing the fragment.
                6 -> {
                    fragment.getBtnObserver().Btn(-3)
                    fragment.launchNextScreen()
                }

                // Logs at level 3 and sends -2 before removing the fragment.
                7 -> {
                    if (DrawableLookup.isLoggable(3)) MyLog.i(StringCipher.decrypt(byteArrayOf(), 134).toString())
                    fragment.getBtnObserver().Btn(-2)
                    fragment.launchNextScreen()
                }

                else -> Unit
            }

        }
    }
}
