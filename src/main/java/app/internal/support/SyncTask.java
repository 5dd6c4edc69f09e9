package app.internal.support;

import java.util.Objects;

import app.core.internal.common.AppProxy;
import app.core.platform.common.session.AppSession;
import app.onlineconfig.ConfigBundle;
import app.ads.settings.RemoteConfig;
import app.shared.kit.android.tools.log.api.Logger;

public final class SyncTask implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o {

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
    o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0o0O0O0_2 single;
    if (expiryTime > 0) {
      single = AppProxy.getLastLaunchTime().o0oooO0o(new ExpiryCheck<>(expiryTime)).ooOO0oOo(true).ooOO0O0();
      oOOo0OO0.Oooo0oo.OOOO0O0.ooOoO0o0.o0OOoOo0(single, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 116));
    } else {
      StringConstants constants =
          StringConstants.INSTANCE;
      Logger logger = constants.getPrimaryVariant();
      byte[] bytes = {};
      // undo the chained XOR encoding of the message bytes
      for (int i = 22; i >= 1; i--) {
        bytes[i] = (byte) (((byte) bytes[i - 1]) ^ bytes[i]);
      }
      bytes[0] = (byte) (((byte) bytes[0]) ^ (byte) 71);
      logger.warn(new String(bytes, oOOo0OO0.o00o0o00.oO0ooO0o.oO0ooO0o));
      single = o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0o0O0O0_2.Oooo0oo(true);
      oOOo0OO0.Oooo0oo.OOOO0O0.ooOoO0o0.o0OOoOo0(single, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 58));
    }

    final SyncReceiver syncReceiver = owner;
    final o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o lockScreenTask = fallback;
    o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.o0o0O0O0_2 finalSingle = single;
    AdLoaderApi onSuccess = new AdLoaderApi(syncReceiver, lockScreenTask);

    finalSingle.oo00oO0O(onSuccess, ErrorLogger.INSTANCE, o0OO0oOO.oO0ooO0o.oO0ooO0o.oO00ooOo.OOOO0O0.oO0ooO0o.o00o0oOO);
  }

  public SyncTask(SyncReceiver owner, o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o fallback) {
    super();
    this.owner = owner;
    this.fallback = fallback;
  }

  public final SyncReceiver owner;
  public final o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO0ooO0o fallback;
}
