/*
 * Gates the delegate Action on the current session's remote app config. If SessionManager has a
 * session whose config reports enabled, the delegate runs. Otherwise the delegate is skipped, and
 * an analytics event is logged with parameters that the SyncReceiver builds from code 131.
 */
package app.internal.support;

import android.os.Bundle;
import app.core.internal.common.AnalyticsSink;
import app.ads.settings.RemoteConfig;
import app.onlineconfig.ConfigBundle;
import app.onlineconfig.SessionManager;
import java.util.Objects;

public final class ConditionalRunnable implements io.reactivex.rxjava3.functions.Action {
    public final SyncReceiver provider;
    public final io.reactivex.rxjava3.functions.Action delegate;

    @Override
    public final void run() throws Throwable {
        SyncReceiver receiver = this.provider;
        io.reactivex.rxjava3.functions.Action action = this.delegate;
        Objects.requireNonNull(receiver);

        LifecycleGate gate = LifecycleGate.INSTANCE;

        SessionManager manager = SessionManager.instance;
        ConfigBundle session = manager.getSession();

        // A missing session and a missing config both leave showAds false, so either case falls
        // through to the analytics branch instead of throwing.
        RemoteConfig sessionConfig = null;

        if (session != null) {
            sessionConfig = session.getAppConfig();
        }
        
        boolean showAds = false;

        if (sessionConfig != null) {
            showAds = sessionConfig.isEnabled();
        }

        if (showAds) {
            // Exceptions from the delegate propagate to the caller, since run declares Throwable.
            action.run();
        } else {
            // Undo the chained XOR encoding of the event name
            byte[] k1 = new byte[18];
            for (int i = 17; i >= 1; i--) {
                k1[i] = (byte) (k1[i] ^ k1[i-1]);
            }
            k1[0] = (byte) (k1[0] ^ 57);
            String key = new String(k1, kotlin.text.Charsets.UTF_8);
            Bundle state = receiver.buildParams(131);
            AnalyticsSink.logEvent(key, state);
        }
    }

    public ConditionalRunnable(SyncReceiver provider, io.reactivex.rxjava3.functions.Action delegate) {
        this.provider = provider;
        this.delegate = delegate;
    }
}
