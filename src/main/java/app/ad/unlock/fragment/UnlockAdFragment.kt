/*
 * Shows an unlock ad in a fragment and closes the host activity when the ad finishes. newInstance
 * stores the placement and a status callback, and createBinding wires the close button.
 * onViewCreated asks AdManager to load the placement into the ad container, scoped to the view
 * lifecycle. Each AdResult status is passed to the callback, and ERROR, CLOSE or NO_FILL then
 * closes the activity, as does the close button after reporting CLOSE.
 */
package app.ad.unlock.fragment

import ad.display.model.AdResult
import ad.loader.banner.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.nativead.renderer.NativeRenderer as AdRenderer
import app.ads.renderer.host.ViewGroupHostFactory
import app.core.ui.base.BaseActivity
import app.base.fragment.LazyLoadFragment
import app.media.track.ResultCallback as AdStateTracker
import app.ui.binding.layout.UnlockAdBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 解锁广告
 * 打开广告、广告关闭、出错、未填充结束该页面
 */

class UnlockAdFragment : LazyLoadFragment<UnlockAdBinding>() {

    companion object {
        private const val KEY_PLACEMENT = "placement"

        /**
         * Uses BaseActivity.close() when the host is a BaseActivity, otherwise finish(); with no
         * activity attached nothing happens.
         */
        fun dismissOrFinish(fragment: UnlockAdFragment) {
            (fragment.activity as? BaseActivity<*>)?.close() ?: fragment.activity?.finish()
        }

        fun newInstance(placement: String, statusCallback: AdStateTracker<AdStatus>): UnlockAdFragment {
            val args = Bundle()
            args.putString(KEY_PLACEMENT, placement)
            return UnlockAdFragment().apply {
                arguments = args
                // statusCallback lives only in the field, not in arguments, so an instance rebuilt
                // by the system keeps IgnoreAdStatus.
                this.placement = placement
                this.statusCallback = statusCallback

            }

        }
    }

    var placement = ""
    var statusCallback: AdStateTracker<AdStatus> = IgnoreAdStatus

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UnlockAdBinding {
        val binding = UnlockAdBinding.inflate(inflater, container, false)
        binding.clCloseAd.setOnClickListener(CloseClickListener(this))
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placement saved in arguments wins over the field.
        AdManager.instance().loadWithDefaults(placement = arguments?.getString(KEY_PLACEMENT) ?: placement,
            parentViewGroup = ViewGroupHostFactory.create(binding.flAdContaner),
            lifecycleOwner = viewLifecycleOwner,
            adRenderer = AdRenderer(),
            adStateTracker = object : AdStateTracker<AdResult<*>> {
                override fun accept(value: AdResult<*>) {
                    // The callback sees the final status before the activity is closed.
                    statusCallback.accept(value.status)
                    when (value.status) {
                        AdStatus.ERROR,
                        AdStatus.CLOSE,
                        AdStatus.NO_FILL -> {
                            dismissOrFinish(this@UnlockAdFragment)
                        }
                        else -> Unit
                    }
                }
            })
    }

    object IgnoreAdStatus : AdStateTracker<AdStatus> {
        override fun accept(value: AdStatus) {
        }
    }
}
