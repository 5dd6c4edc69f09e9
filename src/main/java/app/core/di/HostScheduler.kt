package app.core.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Runs work for a page while it lives: tasks run at once unless it is destroyed, subscriptions end with it. */
class HostScheduler(private val host: LifecycleOwner) {
    private val disposables = CompositeDisposable()

    init {
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    fun execute(task: Runnable) {
        if (host.lifecycle.currentState != Lifecycle.State.DESTROYED) task.run()
    }

    fun add(disposable: Disposable) = disposables.add(disposable)
}
