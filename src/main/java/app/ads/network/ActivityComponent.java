/*
 * Builds, once at construction, a graph of providers from the given NamedTarget and ActivityHost,
 * then uses it to fill a NewsFeedListFragment's view-model factory and presenter. The repository,
 * presenter and factory providers are wrapped in Dagger's DoubleCheck, so each yields one cached
 * instance per component.
 */
package app.ads.network;

import app.core.sdk.api.model.config.SourceConfig;
import presenter.FeedPresenter;

public final class ActivityComponent extends BaseTask {
  public javax.inject.Provider<String> urlProvider;

  public javax.inject.Provider<FeedRepository> repository;

  public javax.inject.Provider<FeedPresenter> presenter;

  public javax.inject.Provider<SourceConfig> sourceProvider;

  public javax.inject.Provider<NewsFeedListFragment.ViewModelFactoryImpl> factoryProvider;

  public ActivityComponent(NamedTarget id, ActivityHost target, ActivityModule connectionData) {
    initialize(id, target, connectionData);
  }

  /**
   * Order matters here. Each provider is built before the ones that take it. The cached repository
   * and presenter providers, not the raw ones, go into CombinedProvider, so the factory shares
   * their instances.
   */
  private void initialize(final NamedTarget id, final ActivityHost target,
      final ActivityModule connectionData) {
    Clock clock = new Clock(id);
    this.urlProvider = clock;
    javax.inject.Provider eventLogger = new EventLogger(clock);
    // The instanceof test skips wrapping a provider that is already a DoubleCheck.
    this.repository = !(eventLogger instanceof dagger.internal.DoubleCheck)
        ? dagger.internal.DoubleCheck.provider(eventLogger) : eventLogger;
    SingletonProvider presenterSource = SingletonProvider.InstanceHolder.INSTANCE;
    javax.inject.Provider presenterFactory = new ModuleProvider(target, presenterSource);
    if (!(presenterFactory instanceof dagger.internal.DoubleCheck)) {
      presenterFactory = dagger.internal.DoubleCheck.provider(presenterFactory);
    }
    this.presenter = presenterFactory;
    ObjectFieldProvider sourceFieldProvider = new ObjectFieldProvider(id);
    this.sourceProvider = sourceFieldProvider;
    javax.inject.Provider combined =
        new CombinedProvider(repository, presenterFactory, sourceFieldProvider);
    this.factoryProvider = !(combined instanceof dagger.internal.DoubleCheck)
        ? dagger.internal.DoubleCheck.provider(combined) : combined;
  }

  @Override
  public void injectMembers(NewsFeedListFragment fragment) {
    fragment.viewModelFactory = factoryProvider.get();
    fragment.presenter = presenter.get();
  }
}
