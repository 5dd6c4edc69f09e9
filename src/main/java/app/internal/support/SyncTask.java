package app.internal.support;

import java.util.Objects;

import app.core.internal.common.AppProxy;
import app.onlineconfig.AppSession;
import app.onlineconfig.ConfigBundle;
import app.ads.settings.RemoteConfig;
import app.base.log.LogFacade.Logger;

public final class SyncTask implements io.reactivex.rxjava3.functions.Action {

  @Override
  public final void run() {
    Objects.requireNonNull((SyncReceiver) this.owner);
    LifecycleGate lifecycleGate = LifecycleGate.INSTANCE;
    AppSession appSession = AppSession.instance;
    ConfigBundle session = appSession.getSession();
    long expiryTime = -1L;

    if (session != null) {
      RemoteConfig appConfig = session.getAppConfig();
      if (appConfig != null) {
        expiryTime = appConfig.getExpiryTime();
      }
    }
    io.reactivex.rxjava3.core.Observable<Boolean> single;
    if (expiryTime > 0) {
      single = AppProxy.getLastLaunchTime().map(new ExpiryCheck(expiryTime)).onErrorReturnItem(true).toObservable();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 116));
    } else {
      StringConstants constants =
          StringConstants.INSTANCE;
      Logger logger = constants.getPrimaryVariant();
      byte[] bytes = new byte[23];
      // undo the chained XOR encoding of the message bytes
      for (int i = 22; i >= 1; i--) {
        bytes[i] = (byte) (((byte) bytes[i - 1]) ^ bytes[i]);
      }
      bytes[0] = (byte) (((byte) bytes[0]) ^ (byte) 71);
      logger.warn(new String(bytes, kotlin.text.Charsets.UTF_8));
      single = io.reactivex.rxjava3.core.Observable.just(true);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 58));
    }

    final SyncReceiver syncReceiver = owner;
    final io.reactivex.rxjava3.functions.Action lockScreenTask = fallback;
    io.reactivex.rxjava3.core.Observable<Boolean> finalSingle = single;
    AdLoaderApi onSuccess = new AdLoaderApi(syncReceiver, lockScreenTask);

    finalSingle.subscribe(onSuccess, ErrorLogger.INSTANCE, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
  }

  public SyncTask(SyncReceiver owner, io.reactivex.rxjava3.functions.Action fallback) {
    super();
    this.owner = owner;
    this.fallback = fallback;
  }

  public final SyncReceiver owner;
  public final io.reactivex.rxjava3.functions.Action fallback;
}
