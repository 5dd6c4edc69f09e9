/*
 * Hands out the presenter from a raw provider, but only when a host module was supplied.
 */
package app.ads.network;

import java.util.Objects;
import presenter.FeedPresenter;

public final class ModuleProvider implements javax.inject.Provider<FeedPresenter> {
  public final ActivityHost module;

  public final javax.inject.Provider presenterProvider;

  public ModuleProvider(ActivityHost module, javax.inject.Provider presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeedPresenter get() {
    // Throws NullPointerException before the presenter is read if the provider was built without a
    // host.
    Objects.requireNonNull(module);
    return (FeedPresenter) presenterProvider.get();
  }
}
