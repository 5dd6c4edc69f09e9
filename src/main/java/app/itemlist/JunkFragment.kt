/*
 * Runs a scene screen that shows a countdown over a list of scene values while it plays Lottie
 * animations. Ads and animation work go to an activity-scoped ScenesViewModel, and scene data goes
 * to a fragment-scoped JunkViewModel. initData loads a stored Boolean list into JunkViewModel
 * before the base class continues, and initObserver shows each scene value as minutes and seconds
 * text. playIntro, showTaskProgress and showTaskList move between the intro, task and looping
 * animations, and the two later phases hide the countdown views.
 */
package app.itemlist

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.base.binding.BaseViewModel
import app.media.track.ProgressCallback
import app.media.track.ResultCallback
import app.cooldown.AdReadyObserver
import app.crash.FragmentReplacer
import app.feature.scenes.R
import app.feature.scenes.databinding.JunkBinding
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.ui.task.TaskFragment
import app.guard.concat.core.ConcatHelper
import app.guard.strings.codec.core.StringDecoder
import app.lib.base.util.storage.serialize.SerializerUtils
import app.base.util.CountdownFormatter
import app.lib.base.util.text.format.HtmlUtils
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 清理相关页面
 */
class JunkFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {

    companion object {
        private val TAG = oO0ooO0o.oOo0o0O0(byteArrayOf(), 38)
    }

    /**
     * The cast only holds while the base class inflates the layout returned by getLayoutId.
     */
    private val binding: JunkBinding
        get() = mBinding as JunkBinding

    @JvmName("requireBinding")
    fun getBinding(): JunkBinding = binding

    /**
     * Lazy, so the JunkViewModel is created on first access and is scoped to this fragment rather
     * than the activity.
     */
    val sceneViewModel: JunkViewModel by lazy {
        ViewModelProvider(this, JunkViewModelFactory())[JunkViewModel::class.java]
    }

    /**
     * 副标题
     */
    override fun initView() {
        binding.titleLayout.tvScenesTitle.apply {
            text = HtmlUtils.fromHtml(
                StringDecoder.decode(byteArrayOf(), 87),
                arrayOf(oO0ooO0o.oOo0o0O0(byteArrayOf(), 247)),
                Color.parseColor(oO0ooO0o.oOo0o0O0(byteArrayOf(), 138))
            )
        }
        (mModel as ScenesViewModel).adReady.observe(this, AdReadyObserver(this))
        binding.toolbarMain.toolbarRoot.setBackgroundResource(android.R.color.transparent)
        binding.toolbarMain.toolbar.apply {
            title = (mModel as ScenesViewModel).adConfig.path
            setNavigationIcon(null)
        }

    }

    override fun initData() {
        // The safe cast gives null when the stored value is missing or is not a list, and
        // setListBoolean receives that null unchanged.
        @Suppress("UNCHECKED_CAST")
        val list = SerializerUtils.instance.getJSONSerializable(
            StringDecoder.decode(byteArrayOf(), 93)
        ) as? MutableList<Boolean>
        sceneViewModel.setListBoolean(list)
        super.initData()
    }

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for ScenesViewModel
     * gets this same instance with its adReady and adConfig.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            requireActivity(), ZenroRexFactoryProvider()
        )[ScenesViewModel::class.java]
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to viewLifecycleOwner, so updates stop after onDestroyView and binding is not
        // touched once the view is gone.
        sceneViewModel.scene.observe(viewLifecycleOwner) {

            binding.chooseMinutes.text = CountdownFormatter.formatMinutes(it)

            binding.chooseSecond.text = CountdownFormatter.formatSeconds(it)

        }
    }

    /**
     * Null by default, in which case loading changes are dropped.
     */
    var loadingConsumer: ResultCallback<Boolean>? = null

    override fun onLoadingChanged(loading: Boolean) {
        loadingConsumer?.accept(loading)
    }

    /**
     * 播放片头动画
     */
    override fun playIntro(onFinishedCallback: ResultCallback<Boolean>) {
        binding.chooseMinutes.isVisible = true
        binding.chooseSecond.isVisible = true
        binding.tips.isVisible = true
        (mModel as ScenesViewModel).playIntro(
            binding.lottieHead,
            onFinishedCallback
        )
        // The list built here is the task list handed to runTask.
        val list=sceneViewModel.buildSceneGroup()
        (mModel as ScenesViewModel).runTask(list,object :ProgressCallback<Int, Int, Boolean>{
            // With total 3, only index 2 or higher starts playLoop, and indices 0 and 1 do
            // nothing; the same onFinishedCallback is passed to both playIntro and playLoop.
            override fun onProgress(total: Int, index: Int, finished: Boolean) {
                // 执行到最后一个任务时切换为循环动画
                if (index >= total -1){

                    (mModel as ScenesViewModel).playLoop(
                        binding.lottieHead,
                        onFinishedCallback
                    )
                }

            }
        })
    }

    /**
     * 更新结果描述并播放任务动画
     */
    override fun showTaskProgress(callback: ResultCallback<Boolean>) {
        binding.chooseMinutes.isVisible = false
        binding.chooseSecond.isVisible = false
        binding.tips.isVisible = false
        // Both parts come from the whole sceneList, with the minutes text first and the seconds
        // text after it.
        val des = CountdownFormatter.formatMinutes(sceneViewModel.sceneList) +
                CountdownFormatter.formatSeconds(sceneViewModel.sceneList)
        (mModel as ScenesViewModel).adConfig.description = if (ScenesManager.instance.isNotSensitive) {
            val builder = StringBuilder()
            ConcatHelper.appendDecoded(byteArrayOf(), 44, builder, des)
            ConcatHelper.appendDecodedAndBuild(byteArrayOf(), 18, builder)
        } else {
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 11)
        }
        (mModel as ScenesViewModel).playTask(
            binding.lottieHead,
            callback
        )

    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_junk
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 展示任务列表并播放循环动画
     */
    override fun showTaskList(callback: ResultCallback<*>) {
        binding.chooseMinutes.visibility = View.GONE
        binding.chooseSecond.visibility = View.GONE
        binding.tips.visibility = View.GONE
        // The return value is ignored; the call runs only for its effect on the view model, before
        // TaskFragment is shown.
        sceneViewModel.buildSceneGroup()
        // TaskFragment goes into the task_layout container through the child fragment manager, so
        // it is scoped to this fragment.
        FragmentReplacer.showFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout, ""
        )
        (mModel as ScenesViewModel).loopingAnimation(
            binding.lottieHead,
            callback
        )
    }
}
