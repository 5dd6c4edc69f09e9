package app.battery.charge.fragment

import androidx.lifecycle.Lifecycle

import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper

import app.lifecycle.obscure.ObscureLifecycleEventObserver
import app.lock.LockScreenActivity
import androidx.lifecycle.LifecycleOwner as o0OO0oOO_2

class ObscureLifecycleObserver(
    val target: LockScreenActivity,
    val lifecycle: Lifecycle
) : ObscureLifecycleEventObserver {
    override fun onStateChanged(source: o0OO0oOO_2, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                o0O0OOo0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0().Oooo0oo(target)
            }
            Lifecycle.Event.ON_DESTROY -> {
                o0O0OOo0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0().oooo0000(target)
                lifecycle.o00o0oOO(ObscureLifecycleEventObserverWrapper(this))
            }
            else -> {
            }
        }
    }
}
