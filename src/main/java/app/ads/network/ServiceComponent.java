/*
 * Builds a provider graph from a ConfigEntry and a ServiceHost and injects a
 * NewsFeedListFragment's view-model factory and presenter from it. The feed source and
 * SourceConfig are wired as in ContextComponent. The presenter slot is filled by CheckedProvider,
 * which returns an AdEventLogger built from the entry's name.
 */
package app.ads.network;

import android.content.Context;
import app.cpu.feed.BaiduFeedSource;
import app.ads.network.feed.FeedSourceFactory;
import app.core.sdk.api.model.config.SourceConfig;
import presenter.FeedPresenter;

public final class ServiceComponent extends BaseLoader {
  public javax.inject.Provider<String> stringProvider;

  public javax.inject.Provider<Context> contextProvider;

  public javax.inject.Provider<String> stringValueProvider;

  public javax.inject.Provider<BaiduFeedSource> feedSourceProvider;

  public javax.inject.Provider<AdEventLogger> eventLoggerProvider;

  public javax.inject.Provider<FeedPresenter> presenterProvider;

  public javax.inject.Provider<SourceConfig> configProvider;

  public javax.inject.Provider<NewsFeedListFragment.ViewModelFactoryImpl> factoryProvider;

  public ServiceComponent(ConfigEntry id, ServiceHost target, ServiceModule connectionData) {
    initialize(id, target, connectionData);
  }

  private void initialize(final ConfigEntry id, final ServiceHost target,
      final ServiceModule connectionData) {
    StringFieldProvider nameProvider = new StringFieldProvider(id);
    this.stringProvider = nameProvider;
    ContextProvider contextSource = new ContextProvider(id);
    this.contextProvider = contextSource;
    StringValueProvider valueProvider = new StringValueProvider(id);
    this.stringValueProvider = valueProvider;
    javax.inject.Provider feedSource =
        new FeedSourceFactory(nameProvider, contextSource, valueProvider);
    this.feedSourceProvider = !(feedSource instanceof dagger.internal.DoubleCheck)
        ? dagger.internal.DoubleCheck.provider(feedSource) : feedSource;
    // Reads the stringProvider field, so this line must stay after that field is assigned. Moving
    // it earlier would pass null, which would fail only when a logger is first requested.
    StringWrapperProvider loggerFactory = new StringWrapperProvider(stringProvider);
    // Not cached: every get on this provider builds a new AdEventLogger. The DoubleCheck around
    // CheckedProvider below keeps only the first one for the presenter slot.
    this.eventLoggerProvider = loggerFactory;
    javax.inject.Provider presenterFactory = new CheckedProvider(target, loggerFactory);
    if (!(presenterFactory instanceof dagger.internal.DoubleCheck)) {
      presenterFactory = dagger.internal.DoubleCheck.provider(presenterFactory);
    }
    this.presenterProvider = presenterFactory;
    DelegatingProvider configSource = new DelegatingProvider(id);
    this.configProvider = configSource;
    // Because the cached presenter provider is passed in, whatever the factory draws from it is
    // the same object injected as fragment.presenter.
    javax.inject.Provider combined =
        new CombinedProvider(feedSourceProvider, presenterFactory, configSource);
    this.factoryProvider = !(combined instanceof dagger.internal.DoubleCheck)
        ? dagger.internal.DoubleCheck.provider(combined) : combined;
  }

  @Override
  public void injectMembers(NewsFeedListFragment fragment) {
    fragment.viewModelFactory = factoryProvider.get();
    fragment.presenter = presenterProvider.get();
  }
}
