package app.internal.support;

import java.util.Objects;

import app.base.log.LogFacade.Logger;

public final class InitTask implements Runnable {

  @Override
  public final void run() {
    Objects.requireNonNull((SyncReceiver) this.owner);
    WeightedPool poolInstance = WeightedPool.INSTANCE;
    Logger primaryEntryLog =
        StringConstants.getPrimaryEntry();
    byte[] hexSeq = new byte[17];
    // undo the chained XOR encoding of the message bytes
    for (int i = 16; i >= 1; i--) {
      hexSeq[i] = (byte) (((byte) hexSeq[i - 1]) ^ hexSeq[i]);
    }
    hexSeq[0] = (byte) (((byte) hexSeq[0]) ^ (byte) 239);
    primaryEntryLog.info(new String(hexSeq, kotlin.text.Charsets.UTF_8));
    ((SyncReceiver) this.owner).pendingCheck = false;
    EventLogger logger = new EventLogger((SyncReceiver) this.owner);


    PhraseScreen phraseScreen = new PhraseScreen((SyncReceiver) this.owner,logger);
    ScreenLoader screenLoader = new ScreenLoader((SyncReceiver) this.owner, phraseScreen);
    ChainRunner runner = new ChainRunner(
      owner, poolInstance, screenLoader
    );
    SafeRunnable viewModelInit = new SafeRunnable(runner);
    SyncTask task = new SyncTask(owner, viewModelInit);
    try {
      task.run();
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  public InitTask(SyncReceiver owner) {
    super();
    this.owner = owner;
  }

  public final SyncReceiver owner;
}
