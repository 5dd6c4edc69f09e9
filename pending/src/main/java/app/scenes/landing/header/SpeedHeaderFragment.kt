package app.scenes.landing.header

import app.module.scenes.R
import app.module.scenes.databinding.LandingHeaderSpeedBinding
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.ui.base.binding.BaseFragment
import app.util.text.strings.StringHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import androidx.lifecycle.ViewModelProvider as oOooO000
import runtime.strings.StringDecoder

class SpeedHeaderFragment : BaseFragment<LandingHeaderSpeedBinding, ScenesViewModel>() {


    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_speed

    // Shares the view model kept in the activity's store, creating it on first use.
    override fun getViewModel(): ScenesViewModel {
        val activity = requireActivity()
        val factory = ZenroRexFactoryProvider()
        val viewModelStore = activity.viewModelStore
        val canonicalName = ScenesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = ScenesViewModel::class.java
        val key = StringHelper.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var viewModel = viewModelStore.oO0ooO0o[key]
        if (modelClass.isInstance(viewModel)) {
            if ((factory as Any) is oOooO000.oO00ooOo) {
                (factory as oOooO000.oO00ooOo).OOOO0O0(viewModel)
            }
        } else {
            viewModel = if ((factory as Any) is oOooO000.o00o0oOO) {
                (factory as oOooO000.o00o0oOO).o00o0oOO(key, ScenesViewModel::class.java)
            } else {
                factory.oO0ooO0o(ScenesViewModel::class.java)
            }
            val previous = viewModelStore.oO0ooO0o.put(key, viewModel)
            previous?.oO00ooOo()
        }
        return viewModel as ScenesViewModel
    }


    override fun initData() {
    }


    override fun initView() {
        mBinding.lottieView.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), 239))
            setSpeed(1.0f)
            repeatCount = 1
            oOoOO0oo()
        }

        mBinding.titleView.text = mModel.adConfig.title
        mBinding.subtitleView.text = mModel.adConfig.subtitle

        if (mModel.adConfig.type == 10) {
            if (ScenesManager.getInstance().isCompactMode()) {
                val layoutParams = mBinding.container.layoutParams
                layoutParams.height = 300

                mBinding.container.layoutParams = layoutParams

                mBinding.container.requestLayout()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
