package app.scenes.lib.ui.page.speed

import androidx.lifecycle.ViewModelProvider
import app.envelope.ads.ScenesViewModel
import app.envelope.ads.ZenroRexFactoryProvider
import app.media.track.ProgressCallback
import app.media.track.ResultCallback
import app.scenes.lib.R
import app.scenes.lib.databinding.SpeedSceneBinding
import app.ui.base.binding.BaseFragment

/** A scene's own page: its animation and its steps, then [callback] is told the scene has run. */
class SpeedSceneFragment : BaseFragment<SpeedSceneBinding, ScenesViewModel>() {

    var callback: ResultCallback<Boolean>? = null

    // The animation file could not be read: the steps run without it
    private var animFailed = false

    // The steps have been started, once
    private var stepsStarted = false

    // The steps are done and the scene animation has been asked to play
    private var sceneAnimStarted = false

    override fun getLayoutId(): Int = R.layout.scenes_fragment_speed_scene

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ZenroRexFactoryProvider()).get(ScenesViewModel::class.java)

    override fun initData() {
    }

    override fun initView() {
        mBinding.titleView.text = mModel.getAdConfig().title
        mBinding.lottieView.setFailureListener {
            if (!animFailed) {
                animFailed = true
                if (sceneAnimStarted) callback?.accept(true) else runSteps()
            }
        }
        mModel.playIntroAnim(mBinding.lottieView, ResultCallback<Boolean> { if (!animFailed) runSteps() })
    }

    private fun runSteps() {
        if (stepsStarted) return
        stepsStarted = true
        mModel.runTask(mModel.sceneItem.getTaskGroup(), object : ProgressCallback<Int, Int, Boolean> {
            override fun onProgress(total: Int, current: Int, completed: Boolean) {
                if (current < total - 1) return
                if (animFailed) {
                    callback?.accept(true)
                } else {
                    sceneAnimStarted = true
                    mModel.playSceneAnim(mBinding.lottieView, ResultCallback<Boolean> { callback?.accept(true) })
                }
            }
        })
    }
}
