/*
 * Hands out whatever presenter the module's providePresenter returns for the object that
 * dependencyProvider gives.
 */
package app.ads.network;

import presenter.FeedPresenter;

public final class ProvidePresenterFactory implements javax.inject.Provider<FeedPresenter> {
  public final PresenterModule module;

  public final javax.inject.Provider dependencyProvider;

  public ProvidePresenterFactory(PresenterModule module, javax.inject.Provider dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public FeedPresenter get() {
    // The provider is raw, so a value that is not a FeedPresenter fails here with
    // ClassCastException.
    return module.providePresenter((FeedPresenter) dependencyProvider.get());
  }
}
