package app.ads.network;

import android.content.Context;
import app.cpu.feed.BaiduFeedSource;
import app.ads.network.feed.FeedSourceFactory;
import app.core.sdk.api.model.config.SourceConfig;
import presenter.FeedPresenter;

public final class ContextComponent extends BaseAdListener {
  public oO0oO0OO.oO0ooO0o.oO0ooO0o<String> stringProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<Context> contextProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<String> stringValueProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<BaiduFeedSource> feedSourceProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<FeedPresenter> presenterProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<SourceConfig> configProvider;

  public oO0oO0OO.oO0ooO0o.oO0ooO0o<NewsFeedListFragment.ViewModelFactory> factoryProvider;

  public ContextComponent(ConfigEntry id, ActivityHost target, ContextModule connectionData) {
    initialize(id, target, connectionData);
  }

  private void initialize(final ConfigEntry id, final ActivityHost target,
      final ContextModule connectionData) {
    StringFieldProvider nameProvider = new StringFieldProvider(id);
    this.stringProvider = nameProvider;
    ContextProvider contextSource = new ContextProvider(id);
    this.contextProvider = contextSource;
    StringValueProvider valueProvider = new StringValueProvider(id);
    this.stringValueProvider = valueProvider;
    oO0oO0OO.oO0ooO0o.oO0ooO0o feedSource =
        new FeedSourceFactory(nameProvider, contextSource, valueProvider);
    Object uninitialized = oo00oO0O.oO0ooO0o.oO0ooO0o.o00o0oOO;
    this.feedSourceProvider = !(feedSource instanceof oo00oO0O.oO0ooO0o.oO0ooO0o)
        ? new oo00oO0O.oO0ooO0o.oO0ooO0o(feedSource) : feedSource;
    SingletonProvider presenterSource = SingletonProvider.InstanceHolder.INSTANCE;
    oO0oO0OO.oO0ooO0o.oO0ooO0o presenterFactory = new ModuleProvider(target, presenterSource);
    if (!(presenterFactory instanceof oo00oO0O.oO0ooO0o.oO0ooO0o)) {
      presenterFactory = new oo00oO0O.oO0ooO0o.oO0ooO0o(presenterFactory);
    }
    this.presenterProvider = presenterFactory;
    DelegatingProvider configSource = new DelegatingProvider(id);
    this.configProvider = configSource;
    oO0oO0OO.oO0ooO0o.oO0ooO0o combined =
        new CombinedProvider(feedSourceProvider, presenterFactory, configSource);
    this.factoryProvider = !(combined instanceof oo00oO0O.oO0ooO0o.oO0ooO0o)
        ? new oo00oO0O.oO0ooO0o.oO0ooO0o(combined) : combined;
  }

  @Override
  public void injectMembers(NewsFeedListFragment fragment) {
    fragment.viewModelFactory = factoryProvider.get();
    fragment.presenter = presenterProvider.get();
  }
}
