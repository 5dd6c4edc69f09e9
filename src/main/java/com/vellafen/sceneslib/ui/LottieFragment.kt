package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import app.media.track.ResultCallback
import app.ui.base.binding.BaseFragment
import app.ui.base.binding.BaseViewModel

/**
 * A scene's animated page, on BaseFragment. Once shown it runs: the intro, then the scene's work (a looping animation
 * started beside it), then the ending, and reports the result to [resultCallback]. The pages name these steps differently: each
 * name below hands on to the next, so whichever one a page overrides is the one that runs.
 */
@Suppress("UNCHECKED_CAST")
abstract class LottieFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B, VM>() {

    @JvmName("bindingValue")
    fun getMBinding(): B = mBinding
    @JvmName("modelValue")
    fun getMModel(): VM = mModel

    open var resultCallback: ResultCallback<Boolean>? = null

    override fun initData() {}

    override fun onFirstVisible() {
        super.onFirstVisible()
        onAnimStart(ResultCallback<Boolean> {
            onIntroStart(ResultCallback<Boolean> { })
            onAnimRunning(ResultCallback<Boolean> {
                onAnimEnd(ResultCallback<Boolean> { refreshStats(true) })
            })
        })
    }

    override fun onResume() {
        super.onResume()
        onVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onVisibilityChanged(false)
    }

    // ---- intro ----
    open fun onAnimStart(callback: ResultCallback<*>) = startAnimation(callback as ResultCallback<Boolean>)
    open fun startAnimation(callback: ResultCallback<Boolean>) = bindModelEvents(callback)
    open fun bindModelEvents(callback: ResultCallback<Boolean>) = playIntro(callback)
    open fun playIntro(onFinishedCallback: ResultCallback<Boolean>) = onFinishedCallback.accept(true)

    // ---- looping animation beside the work ----
    open fun onIntroStart(callback: ResultCallback<*>) = showTaskList(callback)
    open fun showTaskList(callback: ResultCallback<*>) {}

    // ---- the scene's work ----
    open fun onAnimRunning(callback: ResultCallback<*>) = playOnceAnim(callback)
    open fun playOnceAnim(callback: ResultCallback<*>) = startUpload(callback as ResultCallback<Boolean>)
    open fun startUpload(callback: ResultCallback<Boolean>) = loadEnvelopes(callback)
    open fun loadEnvelopes(callback: ResultCallback<Boolean>) = callback.accept(true)

    // ---- ending ----
    open fun onAnimEnd(callback: ResultCallback<*>) = onSceneReady(callback)
    open fun onSceneReady(callback: ResultCallback<*>) = onConfirm(callback as ResultCallback<Boolean>)
    open fun onConfirm(callback: ResultCallback<Boolean>) = endAnimation(callback)
    open fun endAnimation(callback: ResultCallback<Boolean>) = showTaskProgress(callback)
    open fun showTaskProgress(callback: ResultCallback<Boolean>) = callback.accept(true)

    // ---- result ----
    open fun refreshStats(stats: Boolean) {
        resultCallback?.accept(stats)
    }

    // ---- shown / hidden ----
    open fun onVisibilityChanged(visible: Boolean) = setLoadingState(visible)
    open fun setLoadingState(isLoading: Boolean) = onUserVisible(isLoading)
    open fun onUserVisible(isVisible: Boolean) = onLoadingChanged(isVisible)
    open fun onLoadingChanged(loading: Boolean) {}
}
