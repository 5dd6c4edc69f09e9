package app.internal.support;

public final class SafeRunnable implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o {
    public final o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o delegate;

    @Override
    public final void run() {
        o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o action = this.delegate;
        try {
            action.run();
        } catch (Throwable ignored) {
            // Failures of the wrapped action are ignored
        }
    }

    public SafeRunnable(o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o delegate) {
        this.delegate = delegate;
    }
}
