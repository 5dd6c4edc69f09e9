package app.internal.support;

import android.os.Bundle;
import app.core.internal.common.AnalyticsSink;
import app.core.internal.common.LogThrottler;
import app.runtime.strings.StringDecoder;
import java.util.Objects;

public final class StartupRunnable implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o {
    public final SyncReceiver provider;

    @Override
    public final void run() {
        SyncReceiver receiver = this.provider;
        Objects.requireNonNull(receiver);
        
        if (LogThrottler.isRegionBlocked()) {
            LogThrottler.reportSecondEvent(11);
            // Undo the chained XOR encoding of the event name
            byte[] k1 = {};
            for (int i = 17; i >= 1; i--) {
                k1[i] = (byte) (k1[i] ^ k1[i-1]);
            }
            k1[0] = (byte) (k1[0] ^ 57);
            String key = new String(k1, oOOo0OO0.o00o0o00.oO0ooO0o.oO0ooO0o);
            Bundle params = receiver.buildParams(238);
            AnalyticsSink.logEvent(key, params);
            return;
        }

        LifecycleGate gate = LifecycleGate.INSTANCE;
        
        long startTime = System.currentTimeMillis();
        BooleanDisposer disposer = BooleanDisposer.INSTANCE;
        
        o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.oO00ooOo.oO0ooO0o sourceWrapper = new o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.oO00ooOo.oO0ooO0o<>(disposer);
        
        byte[] k2 = {};
        oOOo0OO0.Oooo0oo.OOOO0O0.ooOoO0o0.o0OOoOo0(sourceWrapper, StringDecoder.decode(k2, 56));

        TimestampSupplier mapper = TimestampSupplier.INSTANCE;
        o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.oOO00Ooo_2 mapperWrapper = new o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.oO00ooOo.oO0ooO0o<>(mapper);
        
        byte[] k3 = {};
        oOOo0OO0.Oooo0oo.OOOO0O0.ooOoO0o0.o0OOoOo0(mapperWrapper, StringDecoder.decode(k3, 93));

        o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.oOO00Ooo_2.oooo0000(sourceWrapper,
                mapperWrapper.o0oooO0o(new StaleCheckFunction(receiver, startTime)),
                new OrBiFunction(receiver))
                .ooOoO0o0(o0OO0oOO.oO0ooO0o.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oO0ooO0o())
                .ooOO0oOo(false)
                .oOOOo(new StateCallback(receiver), ErrorLogger3.INSTANCE);
    }

    public StartupRunnable(SyncReceiver provider) {
        this.provider = provider;
    }
}
