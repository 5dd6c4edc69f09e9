package com.mc.cpyr.lib_common.utils.anim

import android.animation.ValueAnimator
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 金币数跳动
 */
class JumpCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) : CountAnimator(owner, block) {
    override fun create(view: View, values: FloatArray) = ValueAnimator.ofFloat(*values)
}
