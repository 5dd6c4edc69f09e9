/*
 * Shows a cool-down scene on top of a Lottie fragment, using two view models scoped to the hosting
 * activity: one supplies task data and a progress count, and the other plays the animations and
 * provides ad state and config. The lifecycle hooks drive the phases in order. onIntroStart shows
 * the counter, embeds a TaskFragment and loops the animation. playOnceAnim plays the running
 * animation, runs the task and switches to the finishing animation at the last step. onSceneReady
 * hides the counter and plays the scene animation. All hooks share the inherited mBinding and
 * mModel, cast to CoolDownBinding and ScenesViewModel.
 */
package app.cooldown

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.ui.text.SpanUtils as SpanHelper
import app.media.track.ProgressCallback
import app.media.track.ResultCallback
import app.lib.scenes.R
import app.lib.scenes.databinding.CoolDownBinding
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.ui.task.TaskFragment
import app.ui.base.binding.BaseViewModel
import app.crash.FragmentReplacer
import com.vellafen.sceneslib.ui.LottieFragment

class CoolDownFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {
    companion object {
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 209)
        }
    }

    /**
     * The instance is scoped to the activity, so fragments using this factory there share it. It
     * is created on first access, which must come after attach because requireActivity throws
     * otherwise.
     */
    val coolDownViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            CoolDownViewModelProviderFactory()
        ).get(CoolDownViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_cool_down
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            requireActivity(),
            ZenroRexFactoryProvider()
        ).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Using viewLifecycleOwner drops the observer when the view is destroyed, so no stale
        // binding is written to.
        coolDownViewModel.progress.observe(viewLifecycleOwner, Observer {
            (mBinding as CoolDownBinding).countText.text = it.toString()
        })
    }

    override fun initView() {
        // 设置动态标题
        val dynamicTitle = SpanHelper.highlight(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 148),
            arrayOf(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 118)),
            Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 245))
        )
        (mBinding as CoolDownBinding).titleLayout.titleText.text = dynamicTitle
        (mModel as ScenesViewModel).adReady.observe(this, AdReadyObserver(this))
        (mBinding as CoolDownBinding).header.headerBackground.setBackgroundResource(android.R.color.transparent)
        // The title comes from the ad config, and clearing the navigation icon leaves the toolbar
        // with no back arrow.
        val toolbar = (mBinding as CoolDownBinding).header.toolbar
        toolbar.title = (mModel as ScenesViewModel).getAdConfig().title
        toolbar.navigationIcon = null
    }

    /**
     * setLoadingState forwards loading changes here; while this is null they are ignored.
     */
    var loadingCallback: ResultCallback<Boolean>? = null

    val binding: CoolDownBinding get() = mBinding as CoolDownBinding

    override fun setLoadingState(isLoading: Boolean) {
        loadingCallback?.accept(isLoading)
    }

    override fun playOnceAnim(callback: ResultCallback<*>) {
        (mModel as ScenesViewModel).playRunningAnim(
            (mBinding as CoolDownBinding).lottieView,
            callback
        )
        (mModel as ScenesViewModel).runTask(coolDownViewModel.getTaskData(),
            object : ProgressCallback<Int, Int, Boolean> {
                // The finishing animation starts once current reaches total - 1, so with total 10
                // it plays at current 9. With total 0, the first report (current 0 ≥ -1) already
                // triggers it.
                override fun onProgress(total: Int, current: Int, completed: Boolean) {
                    // Play the finishing animation once the last step is reached
                    if (current >= total - 1) {
                        (mModel as ScenesViewModel).playOnceAnim(
                            (mBinding as CoolDownBinding).lottieView,
                            callback
                        )
                    }
                }
            })
    }

    override fun onIntroStart(callback: ResultCallback<*>) {
        (mBinding as CoolDownBinding).countText.visibility = View.VISIBLE
        coolDownViewModel.getTaskData()
        // This puts the task UI into R.id.task_layout through the child fragment manager, so it
        // lives and dies with this fragment.
        FragmentReplacer.showFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).playLoopAnim(
            (mBinding as CoolDownBinding).lottieView,
            callback
        )
    }

    override fun onSceneReady(callback: ResultCallback<*>) {
        (mBinding as CoolDownBinding).countText.visibility = View.GONE
        (mModel as ScenesViewModel).playSceneAnim(
            (mBinding as CoolDownBinding).lottieView,
            callback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
