package app.ads.network;

public final class StringWrapperProvider implements oO0oO0OO.oO0ooO0o.oO0ooO0o {
  public final oO0oO0OO.oO0ooO0o.oO0ooO0o<String> stringProvider;

  public StringWrapperProvider(oO0oO0OO.oO0ooO0o.oO0ooO0o<String> id) {
    this.stringProvider = id;
  }

  @Override
  public Object get() {
    String value = stringProvider.get();
    return new AdEventLogger(value);
  }
}
