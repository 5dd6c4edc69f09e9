package app.di.internal.core.support.checks

/** Checks that a hand-wired component was given each module it needs. */
object ModuleChecks {
    @JvmStatic
    fun <T> requireModule(module: T?, type: Class<T>) {
        checkNotNull(module) { type.canonicalName + " must be set" }
    }
}
