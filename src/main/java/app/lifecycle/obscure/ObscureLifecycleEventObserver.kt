/*
 * One callback receives the lifecycle owner and the event it moved through.
 */
package app.lifecycle.obscure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期事件的观察者，由 ObscureLifecycleEventObserverWrapper 挂到 Lifecycle 上
 */
interface ObscureLifecycleEventObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
