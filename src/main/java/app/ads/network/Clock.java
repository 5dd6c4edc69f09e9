/*
 * Supplies the target's name as a string, read afresh on each get.
 */
package app.ads.network;

public final class Clock implements javax.inject.Provider<String> {
  public final NamedTarget target;

  public Clock(NamedTarget target) {
    this.target = target;
  }

  @Override
  public String get() {
    return target.getName();
  }
}
