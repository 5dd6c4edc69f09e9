/*
 * Shows two ads on one screen and finishes its activity on request or on certain statuses of the
 * first ad. titleText and subtitleText are read only in onViewCreated, so callers must set them
 * before the view is created. The listener fields are read again each time a status arrives, so
 * they can be replaced later. The first ad loads into adContainer with a NativeRenderer and
 * FinishOnStatusConsumer. The second loads into secondAdContainer with BackgroundStatusConsumer.
 * The close image reports CLOSE before finishing.
 */
package app.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.ads.nativead.renderer.NativeRenderer as DownloadHost
import app.ads.renderer.host.ViewGroupHostFactory
import app.media.track.ResultCallback
import app.nav.ext.onClickDebounced
import app.ui.binding.layout.UnlockRedPackPlusBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.loader.banner.AdManager
import ad.display.internal.StringDecoder
import app.base.LazyLoadFragment

class UnlockRedPackFragment : LazyLoadFragment() {

    companion object {
        /**
         * Calls the decoder once, when the class is first loaded, and discards the result.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 245)
        }
    }

    /**
     * Passed as the first argument of the first load. It stays empty unless a caller sets it.
     */
    var titleText: String = ""

    var subtitleText: String = ""

    // receives the status of the second ad
    var statusListener: ResultCallback<AdStatus> = DefaultStatusConsumer

    // receives the status of the first ad and CLOSE when the close image is clicked
    var closeStatusListener: ResultCallback<AdStatus> = NoOpStatusConsumer

    // the flow page's names: the two ad unit ids and the two status listeners
    var title: String by this::titleText
    /**
     * Each alias delegates to its backing field through a property reference, so a write through
     * either name is what the consumers later read.
     */
    var subtitle: String by this::subtitleText
    var pathStatusCallback: ResultCallback<AdStatus> by this::closeStatusListener
    var adStatusCallback: ResultCallback<AdStatus> by this::statusListener

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<UnlockRedPackPlusBinding>(
            inflater, LayoutIds.ul__layout_unlock_red_pack_plus, container, false, null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loads cast binding, which is safe only because createBinding always returns that
        // binding type.
        AdManager.getInstance().loadWithDefaults(
            titleText, ViewGroupHostFactory.create((binding as UnlockRedPackPlusBinding).adContainer), viewLifecycleOwner,
            DownloadHost(), statusListener = FinishOnStatusConsumer(this)
        )
        // No renderer is passed here, so loadWithDefaults uses its default for that argument.
        AdManager.getInstance().loadWithDefaults(
            subtitleText,
            ViewGroupHostFactory.create((binding as UnlockRedPackPlusBinding).secondAdContainer),
            viewLifecycleOwner,
            statusListener = BackgroundStatusConsumer(this)
        )
        (binding as UnlockRedPackPlusBinding).closeImage.onClickDebounced {
            // CLOSE is reported before finish is called.
            closeStatusListener.accept(AdStatus.CLOSE)
            closeActivity(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

// Finishes the activity hosting the fragment, if it is attached.
fun closeActivity(fragment: UnlockRedPackFragment) {
    fragment.activity?.finish()
}
