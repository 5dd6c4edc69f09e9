/*
 * Runs a Lottie animation scene in three phases, start, running and end, each driven through the
 * activity-scoped ScenesViewModel. The start phase shows either a child TaskFragment or a status
 * line, depending on whether the scene data has task info. The running phase starts the task and
 * moves to the next animation once progress reaches the last step. Visibility changes are
 * forwarded to an optional listener.
 */
package app.scenes.anim

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.ui.LottieFragment
import app.crash.FragmentReplacer
import app.core.scenes.R
import app.scenes.anim.FragmentScenesAnimBinding
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.cooldown.AdReadyObserver as AnimObserver
import app.ui.task.TaskFragment
import app.media.track.ProgressCallback
import app.media.track.ResultCallback
import app.common.ui.text.SpanUtils as SpanHelper
import app.support.codec.bytes.impl.ByteStringDecoder
import app.support.text.builder.HashUtils
import oooo0000.o0O0o0O.oO0ooO0o

class ScenesAnimFragment : LottieFragment<FragmentScenesAnimBinding, ScenesViewModel>() {
    /**
     * Receives each visibility change; while null, changes are dropped.
     */
    var visibilityListener: ResultCallback<Boolean>? = null

    companion object {}

    override fun getLayoutId(): Int{
        return R.layout.scenes_fragment_scenes_anim
    }

    override fun initView() {
        //设置文字
        getMBinding().headerLayout.tvTip.setText(SpanHelper.highlight(oO0ooO0o.oOo0o0O0(byteArrayOf(), 74), arrayOf(oO0ooO0o.oOo0o0O0(byteArrayOf(), 215)), Color.parseColor(oO0ooO0o.oOo0o0O0(byteArrayOf(), 198))))
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        getMModel().animEvent.observe(
            viewLifecycleOwner, AnimObserver(this)
        )


        // The toolbar gets a transparent background, the ad config title and no navigation icon.
        getMBinding().toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)
        getMBinding().toolbarLayout.toolbar.apply {
            title = getMModel().getAdConfig().title
            navigationIcon = null
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onAnimStart(callback: ResultCallback<*>) {
        // When task info is present, the status text is hidden and a new TaskFragment fills
        // task_layout. Otherwise the status shows the title followed by '中'.
        if (getMModel().getSceneData().getTaskInfo() != null) {
            getMBinding().tvStatus.visibility = View.GONE
            getMBinding().taskContainer.visibility = View.VISIBLE
            FragmentReplacer.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        }else{
            getMBinding().tvStatus.visibility = View.VISIBLE
            getMBinding().taskContainer.visibility = View.GONE
            getMBinding().tvStatus.text = HashUtils.startBuilder(byteArrayOf(), 178, getMBinding().tvStatus)
                .append(getMModel().getAdConfig().title).append('中').toString()
        }
       // The start animation plays in both branches with the caller's callback.
       getMModel().playStartAnim(getMBinding().lottieView, callback)

    }

    override fun onAnimEnd(callback: ResultCallback<*>) {

        // The status is rebuilt as a prefix, then the title, then a decoded suffix.
        getMBinding().tvStatus.text = HashUtils.openBuilder(byteArrayOf(), 180, getMBinding().tvStatus)
            .append(getMModel().getAdConfig().title)
            .append(ByteStringDecoder.decode(byteArrayOf(), 4)).toString()
        getMModel().playEndAnim(getMBinding().lottieView, callback)
    }

    override fun onAnimRunning(callback: ResultCallback<*>) {
        getMModel().playRunAnim(getMBinding().lottieView, callback)
        getMModel().startTask(
            getMModel().getSceneData().getTaskInfo(),
            object : ProgressCallback<Int, Int, Boolean> {
                override fun onProgress(total: Int, current: Int, finished: Boolean) {
                    // once the task reaches its last step, go on with the next animation
                    if (current >= total - 1) {
                        getMModel().playNextAnim(getMBinding().lottieView, callback)
                    }
                }
            }
        )
    }

    override fun onVisibilityChanged(visible: Boolean) {
        visibilityListener?.accept(visible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModel(): ScenesViewModel {
        // Scoping to requireActivity() means other fragments of the same activity share this
        // ScenesViewModel instance.
        return ViewModelProvider(requireActivity(), ZenroRexFactoryProvider()).get(
            ScenesViewModel::class.java
        )
    }

}
