/*
 * Builds a new FeedRepository on each get from the string urlProvider returns at that moment, and
 * caches nothing.
 */
package app.ads.network;

public final class EventLogger implements javax.inject.Provider<FeedRepository> {
  public final javax.inject.Provider<String> urlProvider;

  public EventLogger(javax.inject.Provider<String> urlProvider) {
    this.urlProvider = urlProvider;
  }

  @Override
  public FeedRepository get() {
    return new FeedRepository(urlProvider.get());
  }
}
