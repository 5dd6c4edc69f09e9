/*
 * onNext calls setValue on the main thread, so observers update at once, and postValue elsewhere,
 * which defers the update. record and update only forward to it, so current() can lag behind a
 * background write.
 */
package support.state

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * 可观察的状态值：[onNext] 设新值（不在主线程时投递到主线程），[current] 读当前值
 */
class StateHolder<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(initial: T) : super(initial)

    fun onNext(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun record(value: T) = onNext(value)

    fun update(value: T) = onNext(value)

    fun current(): T? = value
}
