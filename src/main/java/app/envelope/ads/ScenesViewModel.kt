/*
 * Resolves a scene from the caller's payload through ScenesManager, runs its task group on a
 * coroutine while publishing progress in taskProgress, and drives a LottieAnimationView through
 * intro, loop and one-shot frame ranges taken from the scene's event data. initScene must run
 * first, since scene and sceneItem are lateinit and almost every other member reads them. loadAd
 * fills adReady from the ad manager's callback, and runTask's wait step polls that same LiveData,
 * so the ad request should start before or during the task run. Many short members only forward to
 * loadScenes, initScene, runTask, the play methods or showConfirmDialog.
 */
package app.envelope.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.ad.dialog.AdDialogFragment
import app.ad.dialog.AdDialogFragment.ResultConsumer as AdDialogListener
import app.ad.dialog.AdDialogFragment.DialogParams
import app.auth.flow.DebugLog
import app.cache.model.IntPair
import app.cache.model.SceneGroup
import app.cache.model.TypedPayload
import app.core.android.helpers.launchTask
import app.media.track.ProgressCallback
import app.media.track.ResultCallback
import app.support.strings.StringCodec
import app.ui.base.binding.BaseViewModel
import ad.loader.banner.AdManager
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData
import scene.base.SceneItem
import support.strings.StringDecryptor

/**
 * 场景页的ViewModel：查找场景、执行场景任务、播放场景动画并请求广告
 */
@Suppress("UNCHECKED_CAST")
class ScenesViewModel : BaseViewModel() {
    companion object {
        /**
         * Reads lateinit sceneItem directly, so it throws if initScene never found a scene.
         */
        fun requireSceneItem(viewModel: ScenesViewModel): SceneItem = viewModel.sceneItem
        init {
            StringDecryptor.decrypt(byteArrayOf(), 167)
        }
    }
    // 任务阶段的最短总时长（秒）
    val sceneList = 8
    // 业务方传入的场景参数
    lateinit var scene: TypedPayload
    // 通过场景类型从场景管理器中找到的场景
    lateinit var sceneItem: SceneItem
    /**
     * Returns null only when scene.values is null or empty; ids with no registered scene are
     * dropped, so ids [a, b] with only b registered give a one-item list, and no matches give an
     * empty list.
     */
    fun loadScenes(): List<SceneItem>? {
        val values = scene.values
        if (values.isNullOrEmpty()) return null
        val scenes = mutableListOf<SceneItem>()
        values.forEach {
            val sceneItem = ScenesManager.instance.findSceneById(it)
            if (sceneItem != null) scenes.add(sceneItem)
        }
        return scenes
    }
    // 动画数据，从SceneItem中获取
    fun getAnimData() = sceneItem.getEvent()

    // 场景配置
    fun getAdConfig() = sceneItem.getDescriptor()

    /**
     * The JvmName annotations keep JVM signatures apart where this getter, the lateinit accessors
     * of scene and sceneItem, and the plain functions would otherwise clash.
     */
    val adConfig @JvmName("adConfigValue") get() = getAdConfig()
    @JvmName("setSceneOf") fun setScene(scene: TypedPayload?) = initScene(scene)
    @JvmName("sceneItemOf") fun getSceneItem(): SceneItem = sceneItem
    fun getScene(): SceneItem = sceneItem
    fun sceneConfig(): SceneItem = sceneItem
    fun sceneEntries(): List<SceneItem>? = loadScenes()
    fun cleanInfo() = getAdConfig()
    // 流程结束时置为 true：页面关闭
    val neverShowSuccessTips = finishEvent
    @Suppress("UNCHECKED_CAST")
    fun showSuccessTips(fragmentManager: androidx.fragment.app.FragmentManager, onEnd: ResultCallback<in Boolean>) =
        showConfirmDialog(fragmentManager, onEnd as ResultCallback<Boolean>)

    // 任务进度
    val taskProgress = MutableLiveData<SceneGroup>()
    val sceneListData get() = taskProgress
    // 广告是否加载完成
    val adReady = MutableLiveData<Boolean>()
    // 为当前场景请求广告
    fun loadAd() {
        val adId = scene.label
        // A null or empty label publishes false at once, which also ends the polling loop in
        // waitAdLoadEnd right away.
        if (adId.isNullOrEmpty()) {
            adReady.setValue(false)
            return
        }
        AdManager.instance.requestAd(adId) {
            DebugLog.debug(StringCodec.decode(byteArrayOf(), 72), it.toString())
            // 状态序号为2时刷新广告加载结果
            if (it.status.ordinal == 2) {
                // The loaded state is read again from AdManager for this id, not taken from the
                // callback object.
                adReady.setValue(AdManager.instance.isLoaded(adId))
            }
        }
    }

    /**
     * 设置场景参数，找不到场景时结束页面
     */
    fun initScene(scene: TypedPayload?) {
        // Both failure paths only clear ok, so finishEvent is set in one place.
        var ok = true
        if (scene == null) {
            DebugLog.log(StringDecryptor.decrypt(byteArrayOf(), 194), StringCodec.decode(byteArrayOf(), 153))
            ok = false
        } else {
            // scene is stored before the lookup, so it is set even when no scene is found;
            // sceneItem then stays uninitialized.
            this.scene = scene
            val sceneItem = ScenesManager.instance.findSceneById(scene.type)
            if (sceneItem == null) {
                DebugLog.log(
                    StringCodec.decode(byteArrayOf(), 169),
                    StringCodec.decode(byteArrayOf(), 1) + scene.type + "]"
                )
                ok = false
            } else {
                this.sceneItem = sceneItem
                // Publishes the scene's task group, if any, so observers see the list before
                // runTask changes item states.
                sceneItem.getTaskGroup()?.let { taskProgress.setValue(it) }
            }
        }
        if (!ok) {
            finishEvent.setValue(true)
        }
    }
    /**
     * 依次执行任务；没有任务时延迟后直接回调
     * 任务完成后若未到最短总时长，则在剩余时间内等待广告加载
     */
    fun runTask(teskList: SceneGroup?, progress: ProgressCallback<in Int, in Int, in Boolean>) {
        launchTask {
            val task = teskList?.items
            // A null or empty group waits 2000 ms, reports (0, 0, true) and skips the ad wait.
            if (task.isNullOrEmpty()) {
                delay(2000)
                progress.onProgress(0,0, true)
                return@launchTask
            }
            val start = System.currentTimeMillis()
            val max = task.size
            task.forEachIndexed { index, item ->
                // 执行单次业务代码
                item.status = 2 // 执行中
                taskProgress.setValue(teskList)
                item.callback()
                item.status = 3 // 执行完成
                if (index >= task.size - 1) return@forEachIndexed
                taskProgress.setValue(teskList)
                progress.onProgress(task.size, index, true) // 回调加载进度
            }
            // 判断时距，是否超过预设值
            val total = sceneList * 1000L
            val cost = System.currentTimeMillis() - start // 已耗时
            if (cost > total) {
                // 任务结束总时长超出预设，立即推出
                taskProgress.setValue(teskList)
            } else {
                // 反之等待广告加载
                waitAdLoadEnd(total - cost)
            }
            // Sent in both branches, whatever the ad state, since the result of waitAdLoadEnd is
            // not used.
            progress.onProgress(max, max - 1, true)
        }
    }

    // 同步等待广告加载
    suspend fun waitAdLoadEnd(duration: Long): Boolean {
        // Polls every 100 ms until adReady has a value; on timeout withTimeoutOrNull yields null,
        // which becomes false, and a zero or negative duration times out at once.
        val loaded = withTimeoutOrNull(duration) {
            while (adReady.getValue() == null) {
                delay(100)
            }
            adReady.getValue() ?: false
        } ?: false
        // After a timeout adReady is still null, so it is filled with the current isLoaded answer
        // for later readers.
        if (adReady.getValue() == null) {
            adReady.setValue(AdManager.instance.isLoaded(scene.label ?: ""))
        }
        return loaded
    }
    // 循环播放动画
    fun playLoopAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) {
        // With no loop range the callback gets true at once; otherwise the range repeats forever
        // and this method never calls onEnd.
        onEnd as ResultCallback<Boolean>
        val loopAnim = getAnimData()?.target
        if (loopAnim == null) {
            onEnd.accept(true)
        } else {
            progress.setMinAndMaxFrame(loopAnim.first, loopAnim.second)
            progress.speed = 1f
            progress.repeatCount = ValueAnimator.INFINITE
            progress.repeatMode = ValueAnimator.RESTART
            progress.playAnimation()
        }
    }

    fun playIntro(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playIntroAnim(progress, onEnd)
    fun playLoop(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playLoopAnim(progress, onEnd)
    fun loopingAnimation(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playLoopAnim(progress, onEnd)
    fun playTask(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playSceneAnim(progress, onEnd)

    fun playSceneAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) {
        onEnd as ResultCallback<Boolean>
        val sceneAnim = getAnimData()?.payload
        if (sceneAnim == null) {
            onEnd.accept(true)
        } else {
            // startAction runs before the one-shot scene range starts playing.
            getAdConfig().startAction?.invoke()
            progress.setMinAndMaxFrame(sceneAnim.first, sceneAnim.second)
            progress.speed = 1f
            progress.repeatCount = 0
            progress.repeatMode = ValueAnimator.RESTART
            // On end or cancel the listener removes every listener on the view, not only itself,
            // then reports true.
            progress.addAnimatorListener(SceneItemAnimEndListener(progress, sceneAnim, onEnd))
            progress.playAnimation()
        }
    }

    fun playIntroAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) {
        onEnd as ResultCallback<Boolean>
        // Missing event data is the only case in this class that reports false.
        val data = getAnimData() ?: let {
            DebugLog.log(StringDecryptor.decrypt(byteArrayOf(), 175), StringCodec.decode(byteArrayOf(), 245))
            onEnd.accept(false)
            return
        }
        // The composition is loaded before the intro check, so a scene without an intro still
        // leaves it set for later loop and scene ranges.
        progress.setAnimation(data.eventValue)
        val payload = data.intro ?: let {
            onEnd.accept(true)
            return
        }
        progress.setMinAndMaxFrame(payload.first, payload.second)
        progress.speed = 1f
        progress.repeatCount = 0
        progress.repeatMode = ValueAnimator.RESTART
        progress.addAnimatorListener(SceneAnimEndListener(progress, payload, onEnd))
        progress.playAnimation()
    }

    // 动画结束或取消后回调
    class SceneAnimEndListener(
        private val progress: LottieAnimationView,
        payload: IntPair,
        private val onEnd: ResultCallback<Boolean>
    )  : AnimatorListenerAdapter() {
        /**
         * Cancel and end are handled the same way: clear all listeners on the view, then report
         * true.
         */
        override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationCancel(animation)
            progress.removeAllAnimatorListeners()
            onEnd.accept(true)
        }
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            progress.removeAllAnimatorListeners()
            onEnd.accept(true)
        }
    }
    /**
     * Same behaviour as SceneAnimEndListener; the frame pair is accepted but not kept.
     */
    class SceneItemAnimEndListener(
        private val progress: LottieAnimationView,
        payload: IntPair,
        private val onEnd: ResultCallback<Boolean>
    )  : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationCancel(animation)
            progress.removeAllAnimatorListeners()
            onEnd.accept(true)
        }
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            progress.removeAllAnimatorListeners()
            onEnd.accept(true)
        }
    }

    // 展示广告弹窗，广告位为空时直接回调
    fun showConfirmDialog(fragmentManager: androidx.fragment.app.FragmentManager, onEnd: ResultCallback<in Boolean>) {
        // With no label no dialog is shown and the caller gets true.
        val scene = this.scene.label
        if (scene.isNullOrEmpty()) {
            DebugLog.log(StringCodec.decode(byteArrayOf(), 159), StringCodec.decode(byteArrayOf(), 25))
            onEnd.accept(true)
            return
        }
        val tag = StringDecryptor.decrypt(byteArrayOf(), 122)
        // 内联解码的字符串
        val bytes = ByteArray(6)
        var i = 5
        while (i >= 1) {
            val prev = i - 1
            bytes[i] = (bytes[i].toInt() xor bytes[prev].toInt()).toByte()
            i = prev
        }
        bytes[0] = (bytes[0].toInt() xor 177).toByte()
        DebugLog.log(
            tag,
            StringBuilder().append(String(bytes, Charsets.UTF_8))
                .append(StringDecryptor.decrypt(byteArrayOf(), 247))
                .append(scene).toString()
        )
        // The dialog's result goes through AdStatusHandler with this view model, the label and
        // onEnd; the fragment tag joins a decoded prefix with params.url.
        val params = DialogParams(scene, false, false, false)
        AdDialogFragment.getParams(params, AdDialogListener(AdStatusHandler<Any>(this, scene, onEnd as ResultCallback<Boolean>)))
            .show(fragmentManager, StringCodec.decode(byteArrayOf(), 12) + params.url)
    }

    // 场景运行中的动画（循环段）
    fun playRunningAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playLoopAnim(progress, onEnd)

    // 场景动画页（ScenesAnimFragment）所用的名字
    val animEvent get() = adReady
    fun getSceneData(): SceneItem = sceneItem
    fun startTask(taskList: SceneGroup?, progress: ProgressCallback<in Int, in Int, in Boolean>) = runTask(taskList, progress)
    fun playStartAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playIntroAnim(progress, onEnd)
    fun playRunAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playLoopAnim(progress, onEnd)
    fun playNextAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playOnceAnim(progress, onEnd)
    fun playEndAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) = playSceneAnim(progress, onEnd)

    // 只播放一次，结束后回调
    fun playOnceAnim(progress: LottieAnimationView, onEnd: ResultCallback<*>) {
        onEnd as ResultCallback<Boolean>
        progress.repeatCount = 0
        progress.addAnimatorListener(SceneEndListener(progress, onEnd))
    }

    /**
     * Like the other listeners but takes no frame range: on end or cancel it clears all listeners
     * on the view and reports true.
     */
    class SceneEndListener(
        private val progress: LottieAnimationView,
        private val onEnd: ResultCallback<Boolean>
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationCancel(animation)
            progress.removeAllAnimatorListeners()
            onEnd.accept(true)
        }
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            progress.removeAllAnimatorListeners()
            onEnd.accept(true)
        }
    }
}
