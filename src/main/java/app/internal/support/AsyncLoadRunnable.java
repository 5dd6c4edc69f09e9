package app.internal.support;

import app.core.internal.common.AppProxy;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class AsyncLoadRunnable implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o {
    public final SyncReceiver provider;
    public final o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o delegate;

    @Override
    public final void run() {
        SyncReceiver receiver = this.provider;
        o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o action = this.delegate;
        Objects.requireNonNull(receiver);
        AppProxy app = AppProxy.instance;
        Callable callable = () -> app.load();

        new o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo.o0OOoOo0.oo00oO0O_2<>(callable)
                .o00o0o00(o0OO0oOO.oO0ooO0o.oO0ooO0o.oOOOo.oO0ooO0o.o00o0oOO_3)
                .oooo0000(o0OO0oOO.oO0ooO0o.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oO0ooO0o())
                .oo00oO0O(new ResultHandler(receiver, action),
                        o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.OOOO0O0.oO0ooO0o.oO00ooOo,
                        o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.OOOO0O0.oO0ooO0o.o00o0oOO);
    }

    public AsyncLoadRunnable(SyncReceiver provider, o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o delegate) {
        this.provider = provider;
        this.delegate = delegate;
    }
}
