/*
 * Setting value stores it and then calls each registered observer in registration order, even if
 * the new value equals the old one. Observers cannot be removed.
 */
package app.foundation.core.base.kit.state

import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 可观察的状态值：持有当前值，值改变时通知已注册的观察者
 */
class MutableState<T>(initial: T) {

    private val observers = CopyOnWriteArrayList<Observer<T>>()

    var value: T = initial
        set(value) {
            field = value
            observers.forEach { it.onChanged(value) }
        }

    fun current(): T = value

    /** 注册观察者，并立即收到当前值 */
    fun observe(observer: Observer<T>) {
        observers.add(observer)
        observer.onChanged(value)
    }
}
