/*
 * Maps a Long timestamp to true when it lies within 24 hours of the captured start time in either
 * direction. Otherwise it maps to false and sets LifecycleGate's last sync flag.
 */
package app.internal.support;

import java.util.concurrent.TimeUnit;

public class StaleCheckFunction implements io.reactivex.rxjava3.functions.Function {
    public final long startTime;

    public StaleCheckFunction(SyncReceiver provider, long startTime) {
        this.startTime = startTime;
    }

    @Override
    public Object apply(Object obj) throws Throwable {
        Long timestamp = (Long) obj;
        
        // For example, startTime 100000000 and timestamp 13600000 are 86400000 ms apart, exactly
        // 24 hours, so the result is false.
        long elapsed = Math.abs(this.startTime - timestamp.longValue());
        long threshold = TimeUnit.HOURS.toMillis(24L);

        Boolean result = true;

        // A day or more apart counts as stale
        if (elapsed >= threshold) {
            LifecycleGate gate = LifecycleGate.INSTANCE;
            gate.setLastSync(true);
            result = false;
        }

        return result;
    }
}
