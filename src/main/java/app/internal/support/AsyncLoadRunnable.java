/*
 * Runs AppProxy.instance's load on the RxJava io scheduler as a one-item Observable, then hands
 * the result on the Android main thread to a ResultHandler built from the held SyncReceiver and
 * delegate Action. No error handler is supplied beyond RxJava's missing-error default, and
 * completion does nothing.
 */
package app.internal.support;

import app.core.internal.common.AppProxy;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class AsyncLoadRunnable implements io.reactivex.rxjava3.functions.Action {
    public final SyncReceiver provider;
    public final io.reactivex.rxjava3.functions.Action delegate;

    @Override
    public final void run() {
        SyncReceiver receiver = this.provider;
        io.reactivex.rxjava3.functions.Action action = this.delegate;
        // Fails with NullPointerException before anything is scheduled if the receiver is null.
        Objects.requireNonNull(receiver);
        AppProxy app = AppProxy.instance;
        Callable callable = () -> app.load();

        io.reactivex.rxjava3.core.Observable.fromCallable(callable)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultHandler(receiver, action),
                        io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
    }

    public AsyncLoadRunnable(SyncReceiver provider, io.reactivex.rxjava3.functions.Action delegate) {
        this.provider = provider;
        this.delegate = delegate;
    }
}
