/*
 * Builds a new view model factory on each get from a repository, a presenter and a config entry.
 * The entry is made here and not taken from a provider, and only its source config is filled from
 * configProvider.
 */
package app.ads.network;

import app.base.core.main.common.EntryKind;
import app.core.sdk.api.model.config.SourceConfig;
import presenter.FeedPresenter;

public final class CombinedProvider
    implements javax.inject.Provider<NewsFeedListFragment.ViewModelFactoryImpl> {
  /**
   * The wildcard lets any provider whose type is an AdApi subtype be passed in.
   */
  public final javax.inject.Provider<? extends AdRepository.AdApi> repositoryProvider;

  public final javax.inject.Provider<FeedPresenter> presenterProvider;

  public final javax.inject.Provider<SourceConfig> configProvider;

  public CombinedProvider(javax.inject.Provider<? extends AdRepository.AdApi> repositoryProvider,
      javax.inject.Provider<FeedPresenter> presenterProvider,
      javax.inject.Provider<SourceConfig> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewsFeedListFragment.ViewModelFactoryImpl get() {
    // Each call makes its own entry, so no two factories share one. Every constructor value except
    // sourceConfig is fixed.
    ConfigEntry entry = new ConfigEntry("", new EntryKind(), "");
    entry.sourceConfig = configProvider.get();
    return new NewsFeedListFragment.ViewModelFactoryImpl(repositoryProvider.get(),
        presenterProvider.get(), entry);
  }
}
