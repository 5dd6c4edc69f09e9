/*
 * Builds a provider graph from a ConfigEntry and an ActivityHost and injects a
 * NewsFeedListFragment's view-model factory and presenter from it. The entry's name, a
 * ContextProvider over the entry and the entry's value feed FeedSourceFactory. The resulting feed
 * source, a presenter from SingletonProvider via ModuleProvider, and the entry's SourceConfig then
 * feed CombinedProvider. The feed source, presenter and factory are cached through DoubleCheck, so
 * repeated injection from one component reuses the same instances.
 */
package app.ads.network;

import android.content.Context;
import app.cpu.feed.BaiduFeedSource;
import app.ads.network.feed.FeedSourceFactory;
import app.core.sdk.api.model.config.SourceConfig;
import presenter.FeedPresenter;

public final class ContextComponent extends BaseAdListener {
  public javax.inject.Provider<String> stringProvider;

  public javax.inject.Provider<Context> contextProvider;

  public javax.inject.Provider<String> stringValueProvider;

  public javax.inject.Provider<BaiduFeedSource> feedSourceProvider;

  public javax.inject.Provider<FeedPresenter> presenterProvider;

  public javax.inject.Provider<SourceConfig> configProvider;

  public javax.inject.Provider<NewsFeedListFragment.ViewModelFactoryImpl> factoryProvider;

  public ContextComponent(ConfigEntry id, ActivityHost target, ContextModule connectionData) {
    initialize(id, target, connectionData);
  }

  private void initialize(final ConfigEntry id, final ActivityHost target,
      final ContextModule connectionData) {
    // None of these three providers is cached. The name and value providers read the entry's field
    // again on each get and fail if it is null.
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
    SingletonProvider presenterSource = SingletonProvider.InstanceHolder.INSTANCE;
    javax.inject.Provider presenterFactory = new ModuleProvider(target, presenterSource);
    if (!(presenterFactory instanceof dagger.internal.DoubleCheck)) {
      presenterFactory = dagger.internal.DoubleCheck.provider(presenterFactory);
    }
    this.presenterProvider = presenterFactory;
    DelegatingProvider configSource = new DelegatingProvider(id);
    this.configProvider = configSource;
    // feedSourceProvider is read from the field here, so it must already hold the cached wrapper
    // assigned above.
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
