/*
 * Gives the lifecycle-bound animators the names the game pages use for them. Each factory passes
 * the owner and an event block to FloatPropertyAnimator or AnimatorDriver. Blocks typed over
 * MutableLiveData<Any> are cast by events to the AnimatorEvent type the animators expect. The cast
 * is unchecked and erased, so it never fails at run time, and a value's type only matters where it
 * is read.
 */
package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimatorDriver
import app.animation.lifecycle.AnimatorEvent
import app.animation.lifecycle.FloatPropertyAnimator
import app.animation.lifecycle.LifecycleBoundController

/**
 * 跟随页面生命周期的动画：LifecycleBoundController 及其动画类，取幸运转盘和刮刮乐给它们的名字
 */
typealias BaseAnim = LifecycleBoundController
typealias CountAnimator = LifecycleBoundController

// the lucky wheel's blocks observe the events as MutableLiveData<Any>
@Suppress("UNCHECKED_CAST")
internal fun ((MutableLiveData<Any>) -> Unit).events() = this as (MutableLiveData<AnimatorEvent?>) -> Unit

/**
 * Alpha and translation both use FloatPropertyAnimator with the same arguments; no property is
 * chosen here.
 */
fun AlphaAnim(owner: LifecycleOwner, block: (MutableLiveData<Any>) -> Unit) = FloatPropertyAnimator(owner, block.events())
fun TranslationAnim(owner: LifecycleOwner, block: (MutableLiveData<Any>) -> Unit) = FloatPropertyAnimator(owner, block.events())
fun ValueAnim(owner: LifecycleOwner, block: (MutableLiveData<Any>) -> Unit) = AnimatorDriver(owner, block.events())

/**
 * The counter factories take a LiveData<*> block as it is, so no cast is needed.
 */
fun TextCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) = AnimatorDriver(owner, block)
fun JumpCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) = AnimatorDriver(owner, block)
fun ScrollCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) = FloatPropertyAnimator(owner, block)
fun FlipCountAnimator(owner: LifecycleOwner, block: (LiveData<*>) -> Unit) = FloatPropertyAnimator(owner, block)
