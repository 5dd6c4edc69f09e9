package app.internal.support;

public final class ErrorLogger implements io.reactivex.rxjava3.functions.Consumer {

  public static final ErrorLogger INSTANCE = new ErrorLogger();

  // errors are swallowed
  @Override
  public final void accept(Object th) {
    Throwable error = (Throwable) th;

    SyncReceiver receiver = SyncReceiver.instance;
  }
}
