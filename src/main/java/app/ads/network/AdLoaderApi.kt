/*
 * Builds one ScreenState from an AdRequestConfig and emits it as the Observable's only item, then
 * completes. The state gets the config's activity and click callbacks tied to the resolved host.
 * It gets an AdSettings model only when the options are enabled, plus the preload flag and the ad
 * unit id.
 */
package app.ads.network

import app.ads.settings.AdSettings
import app.common.ui.host.lifecycle.scope.HostResolver
import app.internal.support.StringConstants
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class AdLoaderApi(private val config: AdRequestConfig) : ObservableOnSubscribe<ScreenState> {

    override fun subscribe(emitter: ObservableEmitter<ScreenState>) {
        // XOR-chained decoding of the message bytes
        val bytes = byteArrayOf()
        var index = 26
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (27 xor bytes[0].toInt()).toByte()
        StringConstants.logger.log(String(bytes, Charsets.UTF_8))

        val customEvents = DialogClickHandler(
            HostResolver.resolve(config.activity)
        )

        val state = ScreenState(
            context = config.activity,
            callbacks = customEvents
        )

        // When the options are disabled, model keeps whatever default ScreenState gives it.
        if (config.options.isEnabled()) {
            val model = AdSettings(config.options)
            state.model = model
        }

        state.loaded = config.preload
        state.title = config.adUnitId

        // Emission is skipped once the subscriber has disposed, so nothing is pushed into a
        // cancelled stream.
        if (!emitter.isDisposed) {
            emitter.onNext(state)
            emitter.onComplete()
        }
    }
}
