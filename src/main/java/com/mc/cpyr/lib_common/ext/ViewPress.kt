/*
 * Adds a press effect to a view. On touch down it animates to the given scale (0.9 by default)
 * over 100 ms, on up or cancel it animates back to full size, and it removes the touch listener
 * when the owner is destroyed.
 */
package com.mc.cpyr.lib_common.ext

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 按下时缩小、松开时还原；页面销毁时去掉监听
 */
@SuppressLint("ClickableViewAccessibility")
fun View.scaleOnPress(owner: LifecycleOwner, scale: Float = 0.9f) {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(scale).scaleY(scale).setDuration(100L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling and click
        // listeners still run.
        false
    }
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) setOnTouchListener(null)
    })
}
