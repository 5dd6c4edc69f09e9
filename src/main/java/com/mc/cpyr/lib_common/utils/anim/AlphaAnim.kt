package com.mc.cpyr.lib_common.utils.anim

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 透明度动画
 */
class AlphaAnim(owner: LifecycleOwner, block: (MutableLiveData<Any>) -> Unit) : BaseAnim(owner, block) {
    override fun create(view: View, values: FloatArray) = ObjectAnimator.ofFloat(view, View.ALPHA, *values)
}
