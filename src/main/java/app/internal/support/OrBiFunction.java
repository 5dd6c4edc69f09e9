/*
 * Combines two Boolean items with logical OR for use as a zip combiner, so true from either input
 * gives true.
 */
package app.internal.support;

public class OrBiFunction implements io.reactivex.rxjava3.functions.BiFunction {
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
