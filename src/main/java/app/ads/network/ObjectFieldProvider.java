/*
 * Returns the SourceConfig held in a NamedTarget, reading the field on every get and throwing
 * NullPointerException when it is null.
 */
package app.ads.network;

import app.core.sdk.api.model.config.SourceConfig;
import java.util.Objects;

public final class ObjectFieldProvider implements javax.inject.Provider {
  public final NamedTarget target;

  public ObjectFieldProvider(NamedTarget id) {
    this.target = id;
  }

  @Override
  public Object get() {
    SourceConfig sourceConfig = target.sourceConfig;
    Objects.requireNonNull(sourceConfig,
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 186));
    return sourceConfig;
  }
}
