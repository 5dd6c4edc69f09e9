/*
 * Wraps an Action so that calling run does not throw. Any Throwable from the delegate, errors
 * included, is caught and dropped, and the caller cannot tell that the delegate failed.
 */
package app.internal.support;

public final class SafeRunnable implements io.reactivex.rxjava3.functions.Action {
    public final io.reactivex.rxjava3.functions.Action delegate;

    @Override
    public final void run() {
        io.reactivex.rxjava3.functions.Action action = this.delegate;
        try {
            action.run();
        } catch (Throwable ignored) {
            // Failures of the wrapped action are ignored
        }
    }

    public SafeRunnable(io.reactivex.rxjava3.functions.Action delegate) {
        this.delegate = delegate;
    }
}
