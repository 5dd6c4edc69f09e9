/*
 * Supplies the AdEventLogger from the wrapped provider, after confirming that both the ServiceHost
 * and the logger are non-null.
 */
package app.ads.network;

import java.util.Objects;

public final class CheckedProvider implements javax.inject.Provider {
  public final ServiceHost module;

  public final javax.inject.Provider<AdEventLogger> stringsProvider;

  public CheckedProvider(ServiceHost id, javax.inject.Provider<AdEventLogger> target) {
    this.module = id;
    this.stringsProvider = target;
  }

  @Override
  public Object get() {
    ServiceHost module = this.module;
    // The logger is fetched before the null checks, so a null module still triggers one call to
    // the wrapped provider before failing.
    AdEventLogger logger = stringsProvider.get();
    Objects.requireNonNull(module);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(logger,
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 242));
    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 184);
    return logger;
  }
}
