package app.animation.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver as ObscureDefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData as oOo0oo0o_2

abstract class LifecycleBoundController(
    @JvmField var owner: LifecycleOwner,
    callback: (oOo0oo0o_2<AnimatorEvent?>) -> Unit
) {
    @JvmField
    val state = lazy { oOo0oo0o_2<AnimatorEvent?>() }
    fun getState(): oOo0oo0o_2<AnimatorEvent?> = state.value
    init {
        val lifecycleRegistry = owner.lifecycle
        val observer = object : ObscureDefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = Unit
            override fun onStart(owner: LifecycleOwner) = pause()
            override fun onResume(owner: LifecycleOwner) = Unit
            override fun onPause(owner: LifecycleOwner) = Unit
            override fun onStop(owner: LifecycleOwner) = resume()
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
                lifecycleRegistry?.removeObserver(this)
            }
        }
        lifecycleRegistry?.addObserver(observer)
        callback(getState())
    }

    abstract fun pause()
    abstract fun resume()
    abstract fun start(view: View, duration: Long, vararg values: Float)
    abstract fun cancel()
}
