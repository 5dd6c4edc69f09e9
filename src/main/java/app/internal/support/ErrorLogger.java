package app.internal.support;

public final class ErrorLogger implements o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO00ooOo {

  public static final ErrorLogger INSTANCE = new ErrorLogger();

  // errors are swallowed
  @Override
  public final void accept(Object th) {
    Throwable error = (Throwable) th;

    SyncReceiver receiver = SyncReceiver.instance;
  }
}
