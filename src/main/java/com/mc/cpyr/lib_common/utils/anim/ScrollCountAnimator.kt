package com.mc.cpyr.lib_common.utils.anim

import android.animation.ObjectAnimator
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 金币数滚动
 */
class ScrollCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) : CountAnimator(owner, block) {
    override fun create(view: View, values: FloatArray) = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
}
