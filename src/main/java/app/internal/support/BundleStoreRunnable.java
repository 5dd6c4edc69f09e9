/*
 * Creates a queue Task with a decoded name and the value 2, records its id in the held Bundle
 * under TaskScheduler.TASK_ID_KEY, attaches the delegate Runnable as its action and enqueues it on
 * the shared TaskScheduler.
 */
package app.internal.support;

import android.os.Bundle;
import app.dispatch.queue.Task;
import app.dispatch.queue.TaskScheduler;
import app.runtime.strings.StringDecoder;

public final class BundleStoreRunnable implements Runnable {
    public final Bundle bundle;
    public final Runnable delegate;

    @Override
    public final void run() {
        Bundle state = this.bundle;
        Runnable callback = this.delegate;
        byte[] k = {};
        Task task = new Task(StringDecoder.decode(k, 41), 2);
        TaskScheduler scheduler = TaskScheduler.instance;
        // The id is written before enqueueing, so the bundle already holds it by the time the
        // scheduler has the task.
        state.putInt(TaskScheduler.TASK_ID_KEY, task.id);
        task.setAction(callback);
        scheduler.enqueue(task);
    }

    public BundleStoreRunnable(Bundle bundle, Runnable delegate) {
        this.bundle = bundle;
        this.delegate = delegate;
    }
}
