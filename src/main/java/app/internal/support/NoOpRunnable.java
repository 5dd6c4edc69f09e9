package app.internal.support;

public final class NoOpRunnable implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        SyncReceiver receiver = SyncReceiver.instance;
    }
}
