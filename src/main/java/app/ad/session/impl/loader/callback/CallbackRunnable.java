/*
 * Wraps a ResultCallback as a Runnable so it can be posted or scheduled. Each run checks that the
 * callback is non-null and then reports success by passing true to accept.
 */
package app.ad.session.impl.loader.callback;

import app.media.track.ResultCallback;
import app.util.text.codec.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 以 true 作为结果通知 {@link ResultCallback}。
 */
public final class CallbackRunnable implements Runnable {

    public final ResultCallback callback;

    public CallbackRunnable(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResultCallback callback = this.callback;

        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[] {}, 235));
        callback.accept(true);
    }
}
