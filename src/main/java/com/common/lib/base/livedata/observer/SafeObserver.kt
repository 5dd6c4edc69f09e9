/*
 * Wraps a LiveData observer so that an Exception thrown while it handles a value is printed
 * instead of propagating; Errors still propagate.
 */
package com.common.lib.base.livedata.observer

import androidx.lifecycle.Observer

/**
 * 转发给 [observer]，其中的异常只打印，不中断分发
 */
class SafeObserver(private val observer: Observer<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        try {
            observer.onChanged(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
