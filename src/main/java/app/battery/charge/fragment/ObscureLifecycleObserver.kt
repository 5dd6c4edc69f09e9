/*
 * Ties a LockScreenActivity's EventBus registration to a lifecycle. The target is registered on
 * ON_CREATE and unregistered on ON_DESTROY, and on ON_DESTROY the observer also removes a wrapper
 * of itself from that lifecycle.
 */
package app.battery.charge.fragment

import androidx.lifecycle.Lifecycle

import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper

import app.lifecycle.obscure.ObscureLifecycleEventObserver
import app.lock.LockScreenActivity
import androidx.lifecycle.LifecycleOwner

class ObscureLifecycleObserver(
    val target: LockScreenActivity,
    val lifecycle: Lifecycle
) : ObscureLifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // EventBus throws if the same subscriber is registered twice, so this relies on
                // ON_CREATE arriving once per lifecycle.
                org.greenrobot.eventbus.EventBus.getDefault().register(target)
            }
            Lifecycle.Event.ON_DESTROY -> {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(target)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
            else -> {
            }
        }
    }
}
