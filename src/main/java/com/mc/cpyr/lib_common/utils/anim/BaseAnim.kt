package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 跟随页面生命周期的动画：创建时把结果数据交给 block 观察，动画结束时发出结果，页面销毁时取消
 */
abstract class BaseAnim(owner: LifecycleOwner, block: (MutableLiveData<Any>) -> Unit) {

    protected val result = MutableLiveData<Any>()
    private var animator: Animator? = null

    init {
        block(result)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator?.cancel()
        })
    }

    protected abstract fun create(view: View, values: FloatArray): Animator

    fun start(view: View, duration: Long, vararg values: Float) {
        animator?.cancel()
        animator = create(view, values).apply {
            this.duration = duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    result.value = view
                }
            })
            start()
        }
    }
}
