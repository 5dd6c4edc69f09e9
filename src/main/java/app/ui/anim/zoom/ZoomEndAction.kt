package app.ui.anim.zoom

import androidx.lifecycle.MutableLiveData as LiveValue

/**
 * 传给 PulseAnimatorSet 的空回调。
 */
object ZoomEndAction : (LiveValue<*>) -> Unit {
    override fun invoke(value: LiveValue<*>) { }
}
