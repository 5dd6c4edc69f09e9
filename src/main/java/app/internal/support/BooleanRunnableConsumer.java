/*
 * Consumes a Boolean emitted by an RxJava stream. When it is true, the held fallback Runnable
 * runs. When it is false, a message is written through the primary logger and an analytics event
 * is sent with parameters that the SyncReceiver builds from code 2. The receiver is null-checked
 * before either branch.
 */
package app.internal.support;

import android.os.Bundle;
import app.core.internal.common.AnalyticsSink;
import app.base.log.LogFacade;
import java.util.Objects;

public final class BooleanRunnableConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final SyncReceiver provider;
    public final Runnable fallback;

    @Override
    public final void accept(Object t) {
        SyncReceiver receiver = this.provider;
        Runnable action = this.fallback;
        // Unboxing throws NullPointerException if null is delivered, and the cast fails for any
        // non-Boolean item.
        Boolean isBlocked = (Boolean) t;
        Objects.requireNonNull(receiver);
        if (!isBlocked) {
            LogFacade.Logger tracker = StringConstants.getPrimaryEntry();
            // Undo the chained XOR encoding of the message
            byte[] k1 = new byte[34];
            for (int i = 33; i >= 1; i--) {
                k1[i] = (byte) (k1[i] ^ k1[i-1]);
            }
            k1[0] = (byte) (k1[0] ^ 235);
            String msg = new String(k1, kotlin.text.Charsets.UTF_8);
            tracker.log(msg);

            byte[] k2 = new byte[18];
            for (int i = 17; i >= 1; i--) {
                k2[i] = (byte) (k2[i] ^ k2[i-1]);
            }
            k2[0] = (byte) (k2[0] ^ 57);
            String key = new String(k2, kotlin.text.Charsets.UTF_8);
            // Other callers in this package pass 131 and 238 here for their own paths.
            Bundle params = receiver.buildParams(2);
            AnalyticsSink.logEvent(key, params);
        } else {
            action.run();
        }
    }

    public BooleanRunnableConsumer(SyncReceiver provider, Runnable fallback) {
        this.provider = provider;
        this.fallback = fallback;
    }
}
