/*
 * Returns a ConfigEntry's value, read afresh on every get; a null value throws
 * NullPointerException instead of being returned.
 */
package app.ads.network;

import java.util.Objects;

public final class StringValueProvider implements javax.inject.Provider {
  public final ConfigEntry entry;

  public StringValueProvider(ConfigEntry id) {
    this.entry = id;
  }

  @Override
  public Object get() {
    String value = entry.value;
    Objects.requireNonNull(value,
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 143));
    return value;
  }
}
