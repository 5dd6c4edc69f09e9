/*
 * Handles a key-value result for the splash fragment: it first sets the timeout job's flag, then
 * on success loads an ad into the layout's container, otherwise dispatches -3 and launches the
 * next screen.
 */
package app.splash.ad

import androidx.lifecycle.Observer
import ByteStringDecoder.StringDecryptor.StringDecoder
import app.splash.databinding.SplashAdLayoutBinding
import ad.loader.banner.AdManager
import app.media.track.KeyValuePair
import app.splash.ad.SplashAdFragment.Companion.getBtnObserver
import app.splash.ad.SplashAdFragment.Companion.launchNextScreen

class FragmentChangeObserver<T>(private val host: SplashAdFragment) : Observer<KeyValuePair<*>> {
    override fun onChanged(value: KeyValuePair<*>) {
        // Does nothing when no timeout job exists; compareAndSet changes the flag only while it is
        // still false.
        host.timeoutJob?.flag?.compareAndSet(false, true)
        if (value.isSuccess) {
            val adId = StringDecoder.decode(byteArrayOf(), 157)
            val adManager = AdManager.getInstance()
            val holder = host.binding
 as SplashAdLayoutBinding
            adManager.loadInto(
                adId,
                holder.adContainer,
                host.viewLifecycleOwner,
                SplashAdStateObserver<Any>(host)
            )
        } else {
            host.getBtnObserver().dispatch(-3)
            host.launchNextScreen()
        }
    }
}
