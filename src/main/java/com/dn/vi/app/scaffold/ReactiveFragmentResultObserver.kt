/*
 * Shows a dialog or fragment through a FragmentManager and returns an Observable that carries the
 * result the shown screen later pushes with emit. Each show call stores a new
 * FragmentResultObservable and first disposes the previous subscription. The ResultDisposable
 * created on subscribe is what emit, dispose and isDisposed act on, so callers must subscribe
 * before values are emitted. When a fragment with the same tag is already present, nothing is
 * shown and the default value comes back instead.
 */
package com.dn.vi.app.scaffold

import java.util.concurrent.atomic.AtomicBoolean

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable

import shared.support.debug.config.level.check.DrawableLookup
import app.base.log.LogFacade
import androidx.fragment.app.Fragment

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.fragment.app.FragmentManager

abstract class ReactiveFragmentResultObserver<R : Any> : LifecycleObserver, Disposable {

    /**
     * Replaced on every show call, and null until the first one.
     */
    var fragmentResultObservable: FragmentResultObservable? = null

    abstract fun defaultValue(): R

    override fun dispose() {
        val disposable = fragmentResultObservable?.disposable
        if (disposable != null) {
            // Complete the subscriber only once before releasing it
            if (!disposable.isDisposed() && disposable.disposed.compareAndSet(false, true)) {
                disposable.observer.onComplete()
            }
            // Its onDispose is empty, so this only marks the subscription disposed for emit and
            // isDisposed.
            disposable.dispose()
        }
        if (DrawableLookup.isLoggable(1)) LogFacade.log("BIO destroy")
    }

    // Nothing shown yet counts as disposed
    override fun isDisposed(): Boolean {
        return fragmentResultObservable?.disposable?.isDisposed() ?: true
    }

    /**
     * Values sent with no subscriber, or after disposal, are dropped rather than buffered.
     */
    fun emit(value: R) {
        val disposable = fragmentResultObservable?.disposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.observer.onNext(value)
        }
    }

    fun showDialog(
        manager: FragmentManager,
        tag: String?,
        dialog: AppCompatDialogFragment,
    ): Observable<R> {
        val fragmentResultObservable = FragmentResultObservable()
        // The old subscriber is disposed without onComplete, so it simply stops receiving values.
        this.fragmentResultObservable?.disposable?.dispose()
        this.fragmentResultObservable = fragmentResultObservable
        if (manager.findFragmentByTag(tag) != null) {
            if (DrawableLookup.isLoggable(1)) LogFacade.log("dialog $tag already shown")
            emit(defaultValue())
            dispose()
            // A one-item Observable that completes at once carries the default to the caller.
            return Observable.just(defaultValue())
        }
        dialog.show(manager, tag)
        return fragmentResultObservable
    }

    fun showFragment(
        manager: FragmentManager,
        tag: String?,
        fragment: Fragment,
    ): Observable<R> {
        val fragmentResultObservable = FragmentResultObservable()
        this.fragmentResultObservable?.disposable?.dispose()
        this.fragmentResultObservable = fragmentResultObservable
        if (manager.findFragmentByTag(tag) != null) {
            if (DrawableLookup.isLoggable(1)) LogFacade.log("fragment $tag already shown")
            emit(defaultValue())
            dispose()
            return Observable.just(defaultValue())
        }
        val transaction = manager.beginTransaction()
        // Container id 0 adds the fragment without placing its view in any container.
        transaction.add(0, fragment, tag)
        transaction.commit()
        return fragmentResultObservable
    }

    inner class FragmentResultObservable : Observable<R>() {

        var disposable: ResultDisposable? = null

        /**
         * A later subscription overwrites disposable, so only the newest subscriber gets emitted
         * values.
         */
        override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in R>) {
            disposable = ResultDisposable(observer)
            observer.onSubscribe(disposable!!)
        }

        inner class ResultDisposable(val observer: io.reactivex.rxjava3.core.Observer<in R>) :
            io.reactivex.rxjava3.android.MainThreadDisposable() {
            /**
             * Kept apart from the base class's own disposed state so that dispose calls onComplete
             * at most once.
             */
            val disposed = AtomicBoolean()
            override fun onDispose() {

            }
        }
    }

}
