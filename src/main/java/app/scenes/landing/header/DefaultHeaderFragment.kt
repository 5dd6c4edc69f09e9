/*
 * Fills a landing header's title and subtitle from the adConfig of a ScenesViewModel scoped to the
 * host activity, so it shows the same config as any other screen that gets that model from the
 * activity.
 */
package app.scenes.landing.header

import app.module.scenes.R
import app.module.scenes.databinding.LandingHeaderDefaultBinding
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.ui.base.binding.BaseFragment
import app.util.text.strings.StringHelper
import androidx.lifecycle.ViewModelProvider

class DefaultHeaderFragment : BaseFragment<LandingHeaderDefaultBinding, ScenesViewModel>() {


    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_default

    // Shares the view model kept in the activity's store, creating it on first use.
    override fun getViewModel(): ScenesViewModel {
        val activity = requireActivity()
        val factory = ZenroRexFactoryProvider()
        return ViewModelProvider(activity, factory).get(ScenesViewModel::class.java)
    }


    override fun initData() {
    }

    override fun initView() {
        // Text is set once here, so later changes to adConfig do not reach these views.
        mBinding.titleView.text = mModel.adConfig.title
        mBinding.subtitleView.text = mModel.adConfig.subtitle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
