package com.mc.cpyr.lib_common.utils.anim

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 数值动画
 */
class ValueAnim(owner: LifecycleOwner, block: (MutableLiveData<Any>) -> Unit) : BaseAnim(owner, block) {
    override fun create(view: View, values: FloatArray) = ValueAnimator.ofFloat(*values)
}
