package app.internal.support;

public class OrBiFunction implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.o00o0oOO {
    public OrBiFunction(SyncReceiver provider) {
        // Captured provider (unused)
    }

    @Override
    public Object apply(Object t1, Object t2) throws Throwable {
        Boolean p1 = (Boolean) t1;
        Boolean p2 = (Boolean) t2;
        return p1 || p2;
    }
}
