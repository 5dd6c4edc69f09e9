/*
 * Hands out a new FeedRepository as the AdApi on each get, built from the string that
 * sourceProvider returns at that moment.
 */
package app.ads.network;

public final class AdRepositoryFactory implements javax.inject.Provider<AdRepository.AdApi> {
  public final javax.inject.Provider<String> sourceProvider;

  public AdRepositoryFactory(javax.inject.Provider<String> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AdRepository.AdApi get() {
    return new FeedRepository(sourceProvider.get());
  }
}
