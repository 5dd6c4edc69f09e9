package app.arch.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/** 只需覆写关心的生命周期回调的观察者 */
interface SimpleLifecycleObserver : DefaultLifecycleObserver
