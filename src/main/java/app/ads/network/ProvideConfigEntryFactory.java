/*
 * Each get asks the module for a new ConfigEntry built from the module's source, so entries are
 * never shared.
 */
package app.ads.network;

public final class ProvideConfigEntryFactory implements javax.inject.Provider<ConfigEntry> {
  public final NewsFeedModule module;

  public ProvideConfigEntryFactory(NewsFeedModule module) {
    this.module = module;
  }

  @Override
  public ConfigEntry get() {
    return module.provideConfigEntry();
  }
}
