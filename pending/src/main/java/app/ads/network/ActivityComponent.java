package app.ads.network;

import app.core.sdk.api.model.config.SourceConfig;
import presenter.FeedPresenter;

public final class ActivityComponent extends BaseTask {
  public oO0oO0OO.oO0ooO0o.oO0ooO0o<String> urlProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<FeedRepository> repository;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<FeedPresenter> presenter;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<SourceConfig> sourceProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<NewsFeedListFragment.ViewModelFactory> factoryProvider;

  public ActivityComponent(NamedTarget id, ActivityHost target, ActivityModule connectionData) {
    initialize(id, target, connectionData);
  }

  private void initialize(final NamedTarget id, final ActivityHost target,
      final ActivityModule connectionData) {
    Clock clock = new Clock(id);
    this.urlProvider = clock;
    oO0oO0OO.oO0ooO0o.oO0ooO0o eventLogger = new EventLogger(clock);
    Object uninitialized = oo00oO0O.oO0ooO0o.oO0ooO0o.o00o0oOO;
    this.repository = !(eventLogger instanceof oo00oO0O.oO0ooO0o.oO0ooO0o)
        ? new oo00oO0O.oO0ooO0o.oO0ooO0o(eventLogger) : eventLogger;
    SingletonProvider presenterSource = SingletonProvider.InstanceHolder.INSTANCE;
    oO0oO0OO.oO0ooO0o.oO0ooO0o presenterFactory = new ModuleProvider(target, presenterSource);
    if (!(presenterFactory instanceof oo00oO0O.oO0ooO0o.oO0ooO0o)) {
      presenterFactory = new oo00oO0O.oO0ooO0o.oO0ooO0o(presenterFactory);
    }
    this.presenter = presenterFactory;
    ObjectFieldProvider sourceFieldProvider = new ObjectFieldProvider(id);
    this.sourceProvider = sourceFieldProvider;
    oO0oO0OO.oO0ooO0o.oO0ooO0o combined =
        new CombinedProvider(repository, presenterFactory, sourceFieldProvider);
    this.factoryProvider = !(combined instanceof oo00oO0O.oO0ooO0o.oO0ooO0o)
        ? new oo00oO0O.oO0ooO0o.oO0ooO0o(combined) : combined;
  }

  @Override
  public void injectMembers(NewsFeedListFragment fragment) {
    fragment.viewModelFactory = factoryProvider.get();
    fragment.presenter = presenter.get();
  }
}
