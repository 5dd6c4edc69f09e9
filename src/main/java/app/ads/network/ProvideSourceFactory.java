/*
 * Returns the module's source string on each get, exactly as it was passed to NewsFeedModule.
 */
package app.ads.network;

public final class ProvideSourceFactory implements javax.inject.Provider<String> {
  public final NewsFeedModule module;

  public ProvideSourceFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return module.provideSource();
  }
}
