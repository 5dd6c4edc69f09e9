/*
 * Shared Action whose run only reads SyncReceiver.instance and does nothing further.
 */
package app.internal.support;

public final class NoOpRunnable implements io.reactivex.rxjava3.functions.Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        SyncReceiver receiver = SyncReceiver.instance;
    }
}
