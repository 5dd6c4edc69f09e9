/*
 * Shows a landing header that plays a Lottie animation and fills its title and subtitle from the
 * adConfig of a ScenesViewModel scoped to the host activity. For config type 10 in compact mode,
 * it also shrinks the container to a fixed height.
 */
package app.scenes.landing.header

import app.module.scenes.R
import app.module.scenes.databinding.LandingHeaderSpeedBinding
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.ui.base.binding.BaseFragment
import app.util.text.strings.StringHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import androidx.lifecycle.ViewModelProvider
import runtime.strings.StringDecoder

class SpeedHeaderFragment : BaseFragment<LandingHeaderSpeedBinding, ScenesViewModel>() {


    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_speed

    // Shares the view model kept in the activity's store, creating it on first use.
    override fun getViewModel(): ScenesViewModel {
        val activity = requireActivity()
        val factory = ZenroRexFactoryProvider()
        return ViewModelProvider(activity, factory).get(ScenesViewModel::class.java)
    }


    override fun initData() {
    }


    override fun initView() {
        mBinding.lottieView.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), 239))
            setSpeed(1.0f)
            // In Lottie, repeatCount 1 means one repeat after the first play, so the animation
            // runs twice and then stops.
            repeatCount = 1
            playAnimation()
        }

        mBinding.titleView.text = mModel.adConfig.title
        mBinding.subtitleView.text = mModel.adConfig.subtitle

        if (mModel.adConfig.type == 10) {
            if (ScenesManager.getInstance().isCompactMode()) {
                val layoutParams = mBinding.container.layoutParams
                // Height is in pixels, so the size on screen varies with screen density.
                layoutParams.height = 300

                // Assigning the params object back makes the view pick up the new height.
                mBinding.container.layoutParams = layoutParams

                mBinding.container.requestLayout()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
