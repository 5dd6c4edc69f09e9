package com.mc.cpyr.lib_common.utils.anim

import android.animation.ObjectAnimator
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 金币数翻转
 */
class FlipCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) : CountAnimator(owner, block) {
    override fun create(view: View, values: FloatArray) = ObjectAnimator.ofFloat(view, View.ROTATION_X, *values)
}
