// The build config that the library module's build generates (a release build).
package app.common.lib.core.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
