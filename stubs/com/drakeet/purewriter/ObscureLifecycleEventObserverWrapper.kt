// Stand-in for drakeet's PureWriter helper (not served on any registry): hangs an observer on a Lifecycle;
// two wrappers of the same observer are equal, so removeObserver(wrapper) removes it.
package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.obscure.ObscureLifecycleEventObserver

class ObscureLifecycleEventObserverWrapper(private val observer: ObscureLifecycleEventObserver) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = observer.onStateChanged(source, event)

    override fun equals(other: Any?): Boolean = other is ObscureLifecycleEventObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
