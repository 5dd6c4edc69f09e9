/*
 * Sends ad requests down one of two paths. The container overloads all end in load, which hands
 * the view group to the ad manager. The fragment-manager overloads end in show, which opens an ad
 * dialog. In show, one wrapper around the callback serves both the dialog events and the path
 * where no dialog is shown.
 */
package ad.fullscreen.loader

import android.view.ViewGroup
import ad.loader.banner.AdManager
import app.ads.renderer.ViewRenderer as AdDisplay
import app.ads.renderer.host.ViewGroupHostFactory
import app.ad.api.loader.base.AdConfigManager as AdKeyStore
import app.ad.dialog.AdDialogFragment
import app.ad.dialog.AdDialogFragment.DialogParams as DialogBehavior
import ad.fullscreen.loader.JunkExecutor as InvokeConsumer
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.guard.strings.codec.runtime.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ads.nativead.renderer.NativeRenderer as DefaultAdDisplay
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager

object AdLoader {

    /**
     * Returns the object itself, so instance and AdLoader refer to the same singleton.
     */
    val instance get() = this

    var loadCount = 0

    // the reward dialogs' shapes: loadAd(unit, fragmentManager) plays the reward video, showAd(unit, group, owner) fills the group
    fun loadAd(unitId: String, fragmentManager: FragmentManager, callback: (AdStatus) -> Unit) =
        show(unitId, fragmentManager, callback)

    fun showAd(unitId: String, group: ViewGroup, config: LifecycleOwner, callback: (AdStatus) -> Unit) =
        load(unitId, group, config, callback = callback)

    fun reqFullScreen(unitId: String, group: ViewGroup, config: LifecycleOwner, adLoadListener: (AdStatus) -> Unit) =
        load(unitId, group, config, callback = adLoadListener)

    /**
     * Wraps the container in a host and passes it to the ad manager. The caller's lambda reaches
     * the manager only through an InvokeConsumer wrapper. None of the overloads here pass display,
     * so they all use the native renderer default.
     */
    fun load(
        unitId: String,
        group: ViewGroup,
        config: LifecycleOwner,
        display: AdDisplay = DefaultAdDisplay(),
        callback: (AdStatus) -> Unit
    ) {
        val host = ViewGroupHostFactory.create(group)
        AdManager.getInstance()
            .loadWithOptions(unitId, host, config, display, 0, 0, InvokeConsumer(callback))
    }

    fun loadAd(unitId: String, group: ViewGroup, config: LifecycleOwner, callback: (AdStatus) -> Unit) =
        load(unitId, group, config, callback = callback)

    fun showAd(unitId: String, fragmentManager: FragmentManager, callback: (AdStatus) -> Unit) =
        show(unitId, fragmentManager, callback)

    fun showInContainer(name: String, container: ViewGroup, owner: LifecycleOwner, callback: (AdStatus) -> Unit) =
        load(name, container, owner, callback = callback)

    fun show(
        name: String,
        fragmentManager: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        val unitId = name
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

        // When the launched flag is set, no dialog is created. The wrapper's onLoadFailed and then
        // onClose run synchronously, so the callback gets two statuses, in that order, before show
        // returns.
        if (launched) {
            callbackWrapper.onLoadFailed()
            callbackWrapper.onClose()
        } else {
            val dialogFragment =
                AdDialogFragment.newInstance(options, EventDispatcher(callbackWrapper))
            // Decode the dialog tag prefix in place
            val tagBytes = ByteArray(16)
            var index = 15
            // The loop walks from the top index down, so each byte is combined with its
            // predecessor before that predecessor is itself changed. Index 0 has no predecessor
            // and is handled on its own after the loop.
            while (index >= 1) {
                val previous = index - 1
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[previous].toInt()).toByte()
                index = previous
            }
            tagBytes[0] = (147 xor tagBytes[0].toInt()).toByte()
            // The tag ends in a random number from 1 to 100 inclusive, so two dialogs can end up
            // with the same tag.
            dialogFragment.show(
                fragmentManager,
                String(tagBytes, Charsets.UTF_8) + (1..100).random()
            )
        }
    }
}
