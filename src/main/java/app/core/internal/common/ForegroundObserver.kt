/*
 * postValue delivers on the main thread later, so rapid changes may collapse into the last value.
 */
package app.core.internal.common

import androidx.lifecycle.Observer

/**
 * 隐私状态变化时把前台状态同步到 [AppProxy.foregroundSubject]
 */
object ForegroundObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        AppProxy.foregroundSubject.postValue(value)
    }
}
