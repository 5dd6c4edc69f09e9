/*
 * Returns a ConfigEntry's name, read afresh on every get; a null name throws NullPointerException
 * with a supplied message.
 */
package app.ads.network;

import java.util.Objects;

public final class StringFieldProvider implements javax.inject.Provider {
  public final ConfigEntry entry;

  public StringFieldProvider(ConfigEntry id) {
    this.entry = id;
  }

  @Override
  public Object get() {
    String name = this.entry.name;
    Objects.requireNonNull(name,
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 38));
    return name;
  }
}
