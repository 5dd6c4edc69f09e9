/*
 * Builds a new BaiduFeedSource on each get from a slot id, a context and an app key. Each value is
 * read from its provider at that moment, so a source reflects the current key and context.
 */
package app.ads.network.feed;

import android.content.Context;
import app.cpu.feed.BaiduFeedSource;

public final class FeedSourceFactory implements javax.inject.Provider<BaiduFeedSource> {
  public final javax.inject.Provider<String> slotIdProvider;

  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<String> appKeyProvider;

  public FeedSourceFactory(javax.inject.Provider<String> slotIdProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> appKeyProvider) {
    this.slotIdProvider = slotIdProvider;
    this.contextProvider = contextProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public BaiduFeedSource get() {
    // The arguments go in the order the constructor takes them: slot id, context, app key.
    return new BaiduFeedSource(slotIdProvider.get(), contextProvider.get(), appKeyProvider.get());
  }
}
