package ad.fullscreen.loader

import android.view.ViewGroup
import ad.loader.banner.AdManager
import app.ads.core.sdk.manager.display.AdDisplay
import app.ads.renderer.host.ViewGroupHostFactory
import app.ads.core.sdk.manager.key.AdKeyStore
import app.ad.dialog.AdDialogFragment
import app.ad.dialog.AdDialogFragment.DialogBehavior
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.guard.strings.codec.runtime.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import platform.ads.display.DefaultAdDisplay
import platform.config.AdConfig
import platform.ui.host.FragmentManager

object AdLoader {

    var loadCount = 0

    fun load(
        unitId: String,
        group: ViewGroup,
        config: AdConfig,
        display: AdDisplay = DefaultAdDisplay(),
        callback: (AdStatus) -> Unit
    ) {
        val host = ViewGroupHostFactory.create(group)
        AdManager.getInstance()
            .loadWithOptions(unitId, host, config, display, 0, 0, InvokeConsumer(callback))
    }

    fun show(
        unitId: String,
        fragmentManager: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        val callbackWrapper = AdCallbackWrapper(callback)

        val options = DialogBehavior(unitId, true, false, true)

        val launched = AppProxy.isLaunched
        if (launched) {
            AnalyticsSink.report(StringDecoder.decode(byteArrayOf(), 16))
        }

        val adKeyEntry = AdKeyStore.getInstance().getKey(unitId)
        if (adKeyEntry != null) {
            adKeyEntry.type
        }

        if (launched) {
            callbackWrapper.onLoadFailed()
            callbackWrapper.onClose()
        } else {
            val dialogFragment =
                AdDialogFragment.newInstance(options, EventDispatcher(callbackWrapper))
            // Decode the dialog tag prefix in place
            val tagBytes = byteArrayOf()
            var index = 15
            while (index >= 1) {
                val previous = index - 1
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[previous].toInt()).toByte()
                index = previous
            }
            tagBytes[0] = (147 xor tagBytes[0].toInt()).toByte()
            dialogFragment.show(
                fragmentManager,
                String(tagBytes, Charsets.UTF_8) + (1..100).random()
            )
        }
    }
}
