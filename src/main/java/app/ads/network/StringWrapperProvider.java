/*
 * Wraps each string from the given provider in a new AdEventLogger, so no two calls to get share a
 * logger.
 */
package app.ads.network;

public final class StringWrapperProvider implements javax.inject.Provider {
  public final javax.inject.Provider<String> stringProvider;

  public StringWrapperProvider(javax.inject.Provider<String> id) {
    this.stringProvider = id;
  }

  @Override
  public Object get() {
    String value = stringProvider.get();
    return new AdEventLogger(value);
  }
}
