package app.internal.support;

import java.util.Objects;

import app.core.platform.common.MessageHelper;

public final class ResultHandler implements io.reactivex.rxjava3.functions.Consumer {


  @Override
  public final void accept(Object obj) throws Throwable {
    boolean success = (boolean) obj;

    Objects.requireNonNull((SyncReceiver) this.owner);
    if (success) {
      byte[] bytes = new byte[18];
      // undo the chained XOR encoding of the message bytes
      for (int i = 17; i >= 1; i--) {
        bytes[i] = (byte) (((byte) bytes[i - 1]) ^ bytes[i]);
      }
      bytes[0] = (byte) (((byte) bytes[0]) ^ (byte) 57);
      String str = new String(bytes, kotlin.text.Charsets.UTF_8);
      SyncReceiver syncReceiver = (SyncReceiver) this.owner;
      MessageHelper.show(str, syncReceiver.messageFor(1301));
      return;
    }
    fallback.run();
  }

  public ResultHandler(SyncReceiver owner, io.reactivex.rxjava3.functions.Action fallbackTask) {
    super();
    this.owner = owner;
    this.fallback = fallbackTask;
  }

  public final SyncReceiver owner;
  public final io.reactivex.rxjava3.functions.Action fallback;
}
