/*
 * Runs a startup check. If the region is blocked, it reports event 11, logs an analytics event
 * using code 238, and stops. Otherwise it zips a Boolean Single from BooleanDisposer with a Long
 * Single from DisposableConsumer, which is mapped through StaleCheckFunction. It ORs the two
 * values and delivers the result on the main thread to StateCallback, with ErrorLogger as the
 * error consumer.
 */
package app.internal.support;

import android.os.Bundle;
import app.core.internal.common.AnalyticsSink;
import app.core.internal.common.Clock;
import app.runtime.strings.StringDecoder;
import java.util.Objects;

public final class StartupRunnable implements io.reactivex.rxjava3.functions.Action {
    public final SyncReceiver provider;

    @Override
    public final void run() {
        SyncReceiver receiver = this.provider;
        Objects.requireNonNull(receiver);
        
        if (Clock.isRegionBlocked()) {
            Clock.reportSecondEvent(11);
            // Undo the chained XOR encoding of the event name
            byte[] k1 = new byte[18];
            for (int i = 17; i >= 1; i--) {
                k1[i] = (byte) (k1[i] ^ k1[i-1]);
            }
            k1[0] = (byte) (k1[0] ^ 57);
            String key = new String(k1, kotlin.text.Charsets.UTF_8);
            Bundle params = receiver.buildParams(238);
            AnalyticsSink.logEvent(key, params);
            // Returning here keeps the blocked path from also starting the streams below.
            return;
        }

        LifecycleGate gate = LifecycleGate.INSTANCE;
        
        // Captured once before subscription, so the stale check compares against when this run
        // began rather than when the Long arrives.
        long startTime = System.currentTimeMillis();
        BooleanDisposer disposer = BooleanDisposer.INSTANCE;
        
        io.reactivex.rxjava3.core.Single<Boolean> sourceWrapper = io.reactivex.rxjava3.core.Single.create(disposer);
        
        byte[] k2 = {};
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sourceWrapper, StringDecoder.decode(k2, 56));

        DisposableConsumer mapper = DisposableConsumer.INSTANCE;
        io.reactivex.rxjava3.core.Single<Long> mapperWrapper = io.reactivex.rxjava3.core.Single.create(mapper);
        
        byte[] k3 = {};
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mapperWrapper, StringDecoder.decode(k3, 93));

        io.reactivex.rxjava3.core.Single.zip(sourceWrapper,
                mapperWrapper.map(new StaleCheckFunction(receiver, startTime)),
                new OrBiFunction(receiver))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturnItem(false)
                .subscribe(new StateCallback(receiver), ErrorLogger.INSTANCE);
    }

    public StartupRunnable(SyncReceiver provider) {
        this.provider = provider;
    }
}
