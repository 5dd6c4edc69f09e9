/*
 * Animation kinds; ALPHA, ROTATION, TRANSLATION and VALUE have ordinals 0 to 3.
 */
package com.mc.cpyr.lib_common.utils.anim

/**
 * 动画的种类，按序号选动画类
 */
enum class AnimType {
    ALPHA, ROTATION, TRANSLATION, VALUE
}
