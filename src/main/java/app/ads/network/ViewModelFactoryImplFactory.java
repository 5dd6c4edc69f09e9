/*
 * Builds a new view model factory on each get from a repository, a presenter and a config entry.
 * Each of the three is read from its own provider at call time. Unlike CombinedProvider, the
 * config entry comes whole from configProvider and is not built here.
 */
package app.ads.network;

import presenter.FeedPresenter;

public final class ViewModelFactoryImplFactory
    implements javax.inject.Provider<NewsFeedListFragment.ViewModelFactoryImpl> {
  public final javax.inject.Provider<AdRepository.AdApi> repositoryProvider;

  public final javax.inject.Provider<FeedPresenter> presenterProvider;

  public final javax.inject.Provider<ConfigEntry> configProvider;

  public ViewModelFactoryImplFactory(javax.inject.Provider<AdRepository.AdApi> repositoryProvider,
      javax.inject.Provider<FeedPresenter> presenterProvider,
      javax.inject.Provider<ConfigEntry> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewsFeedListFragment.ViewModelFactoryImpl get() {
    // Each provider is asked once per call, so every factory gets whatever those providers give at
    // that moment.
    return new NewsFeedListFragment.ViewModelFactoryImpl(repositoryProvider.get(),
        presenterProvider.get(), configProvider.get());
  }
}
