package app.ads.network;

public final class SingletonProvider implements oO0oO0OO.oO0ooO0o.oO0ooO0o {
  @Override
  public Object get() {
    return new DefaultFeedPresenter();
  }

  public static final class InstanceHolder {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
