/*
 * Shows a plain landing header whose title and subtitle come from the ad configuration in the
 * activity-scoped ScenesViewModel, read once when the view is set up.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.envelope.ads.ScenesViewModel
import app.envelope.ads.ZenroRexFactoryProvider as ScenesViewModelFactory
import app.scene.item.R
import app.scene.item.databinding.LandingHeaderCleanBinding
import app.ui.base.binding.UntypedModelFragment as BaseFragment
import app.ui.base.binding.BaseViewModel

class CleanHeaderFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.scenes_fragment_landing_header_clean

    /**
     * Scoped to the activity, so every fragment of that activity asking for ScenesViewModel this
     * way gets the same instance and shares its state.
     */
    override val viewModel: BaseViewModel
        get() = ViewModelProvider(requireActivity(), ScenesViewModelFactory())
            .get(ScenesViewModel::class.java)

    override fun initData() {
    }

    /**
     * Both casts assume the base class supplies this layout's binding and the model from
     * viewModel; any other type throws ClassCastException.
     */
    override fun initView() {

        (mBinding as LandingHeaderCleanBinding).titleView.text =
            (mModel as ScenesViewModel).adConfig.title
        (mBinding as LandingHeaderCleanBinding).subtitleView.text =
            (mModel as ScenesViewModel).adConfig.subtitle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
