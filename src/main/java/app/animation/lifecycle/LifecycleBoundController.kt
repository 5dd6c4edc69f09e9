/*
 * Ties a controller's pause, resume and cancel to a LifecycleOwner: onStop pauses, onStart
 * resumes, and onDestroy cancels and unregisters the observer. Subclasses share one lazily created
 * LiveData of AnimatorEvent, which is handed to the constructor callback at the end of init.
 */
package app.animation.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData

abstract class LifecycleBoundController(
    @JvmField var owner: LifecycleOwner,
    callback: (MutableLiveData<AnimatorEvent?>) -> Unit
) {
    @JvmField
    val state = lazy { MutableLiveData<AnimatorEvent?>() }
    fun getState(): MutableLiveData<AnimatorEvent?> = state.value
    /**
     * addObserver replays lifecycle events up to the owner's current state, so onStart may call
     * resume() here, before subclass properties are initialized.
     */
    init {
        val lifecycleRegistry = owner.lifecycle
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = Unit
            override fun onStart(owner: LifecycleOwner) = resume()
            override fun onResume(owner: LifecycleOwner) = Unit
            override fun onPause(owner: LifecycleOwner) = Unit
            override fun onStop(owner: LifecycleOwner) = pause()
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
                // Removing the observer stops callbacks to this controller after destruction.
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
