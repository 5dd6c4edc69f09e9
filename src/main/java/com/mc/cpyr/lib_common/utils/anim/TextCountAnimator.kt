package com.mc.cpyr.lib_common.utils.anim

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 金币数数字逐个变化
 */
class TextCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) : CountAnimator(owner, block) {
    override fun create(view: View, values: FloatArray) = ValueAnimator.ofFloat(*values).apply { addUpdateListener { (view as? TextView)?.text = it.animatedValue.toString() } }
}
