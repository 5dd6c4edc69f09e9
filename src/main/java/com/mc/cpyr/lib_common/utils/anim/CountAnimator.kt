package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 金币数变化的动画：结果数据只读地交给 block
 */
abstract class CountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) : BaseAnim(owner, block)
