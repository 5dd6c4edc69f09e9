package app.splash.ad

import androidx.lifecycle.Observer
import ByteStringDecoder.StringDecryptor.StringDecoder
import app.splash.ad.databinding.SplashAdLayoutBinding
import ad.loader.banner.AdManager
import app.media.track.KeyValuePair

class FragmentChangeObserver<T>(private val host: SplashAdFragment) : Observer<KeyValuePair<*, *>> {
    override fun onChanged(value: KeyValuePair<*, *>) {
        host.timeoutJob?.flag?.compareAndSet(false, true)
        if (value.isSuccess()) {
            val adId = StringDecoder.decode(byteArrayOf(), 157)
            val adManager = AdManager.getInstance()
            val holder = host.getBinding() as SplashAdLayoutBinding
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
