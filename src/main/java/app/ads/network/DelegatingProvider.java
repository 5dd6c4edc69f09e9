/*
 * Returns the SourceConfig held in a ConfigEntry, reading the field on every get and throwing
 * NullPointerException with a supplied message when it is null.
 */
package app.ads.network;

import app.core.sdk.api.model.config.SourceConfig;
import java.util.Objects;

public final class DelegatingProvider implements javax.inject.Provider {
  public final ConfigEntry entry;

  public DelegatingProvider(ConfigEntry id) {
    this.entry = id;
  }

  @Override
  public Object get() {
    SourceConfig sourceConfig = entry.sourceConfig;
    Objects.requireNonNull(sourceConfig,
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 59));
    return sourceConfig;
  }
}
