package app.internal.support;

import android.os.Bundle;
import app.core.internal.common.AnalyticsSink;
import app.ads.settings.RemoteConfig;
import app.onlineconfig.ConfigBundle;
import app.onlineconfig.SessionManager;
import java.util.Objects;

public final class ConditionalRunnable implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o {
    public final SyncReceiver provider;
    public final o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o delegate;

    @Override
    public final void run() throws Throwable {
        SyncReceiver receiver = this.provider;
        o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o action = this.delegate;
        Objects.requireNonNull(receiver);

        LifecycleGate gate = LifecycleGate.INSTANCE;

        SessionManager manager = SessionManager.instance;
        ConfigBundle session = manager.getSession();

        RemoteConfig sessionConfig = null;

        if (session != null) {
            sessionConfig = session.getAppConfig();
        }
        
        boolean showAds = false;

        if (sessionConfig != null) {
            showAds = sessionConfig.isEnabled();
        }

        if (showAds) {
            action.run();
        } else {
            // Undo the chained XOR encoding of the event name
            byte[] k1 = {};
            for (int i = 17; i >= 1; i--) {
                k1[i] = (byte) (k1[i] ^ k1[i-1]);
            }
            k1[0] = (byte) (k1[0] ^ 57);
            String key = new String(k1, oOOo0OO0.o00o0o00.oO0ooO0o.oO0ooO0o);
            Bundle state = receiver.buildParams(131);
            AnalyticsSink.logEvent(key, state);
        }
    }

    public ConditionalRunnable(SyncReceiver provider, o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o delegate) {
        this.provider = provider;
        this.delegate = delegate;
    }
}
