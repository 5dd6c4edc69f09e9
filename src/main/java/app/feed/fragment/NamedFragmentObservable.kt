/*
 * Wraps an ARouter lookup by route name as a one-shot Observable. Each subscription hands a
 * disposable to the observer, then runs the lookup at once on the subscribing thread. It emits the
 * fragment and completes, or signals an error when no Fragment results.
 */
package app.feed.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.MainThreadDisposable
import com.alibaba.android.arouter.launcher.ARouter

class NamedFragmentObservable(@JvmField val routeName: String) : Observable<Fragment>() {

    public override fun subscribeActual(observer: Observer<in Fragment>) {
        val disposable = NamedFragmentDisposable(observer)
        observer.onSubscribe(disposable)
        disposable.run()
    }

    inner class NamedFragmentDisposable(
        @JvmField val observer: Observer<in Fragment>
    ) : MainThreadDisposable(), Runnable {

        override fun run() {
            val fragment = ARouter.getInstance()
                .build(routeName)
                .navigation() as? Fragment

            // The safe cast also turns a non-Fragment navigation result into this error path.
            if (fragment == null) {
                // Once the observer has disposed, no event is delivered.
                if (!isDisposed) {
                    observer.onError(
                        NullPointerException(
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 10) + routeName + ')'
                        )
                    )
                }
            } else if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }

        public override fun onDispose() {
            // No-op
        }
    }
}
