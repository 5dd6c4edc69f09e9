/*
 * Each get creates a new DefaultFeedPresenter; only the provider object itself is shared, through
 * InstanceHolder.
 */
package app.ads.network;

public final class SingletonProvider implements javax.inject.Provider {
  @Override
  public Object get() {
    return new DefaultFeedPresenter();
  }

  public static final class InstanceHolder {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
