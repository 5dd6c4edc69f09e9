/*
 * Supplies a callback for PulseAnimatorSet that ignores the LiveData it receives.
 */
package app.ui.anim.zoom

import androidx.lifecycle.MutableLiveData

/**
 * 传给 PulseAnimatorSet 的空回调。
 */
object ZoomEndAction : (MutableLiveData<*>) -> Unit {
    override fun invoke(value: MutableLiveData<*>) { }
}
