package app.internal.support;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.core.internal.common.AppProxy;

public class LockScreenTask implements Runnable {
  public final SyncReceiver target;

  public LockScreenTask(SyncReceiver o) {
    target = o;
  }

  @Override
  public void run() {

    WeakReference<Activity>rightRef = AppProxy.getInstance().currentActivity;
    Activity ctx = rightRef != null ? rightRef.get() : null;
    if (ctx != null) {
      if (Build.VERSION.SDK_INT >= 27) {
        ctx.setShowWhenLocked(true);
      }

    }

    Objects.requireNonNull(target);


    if (ctx != null) {
        if (Build.VERSION.SDK_INT >= 27) {
            ctx.setShowWhenLocked(false);
        }
    }
  }
}
