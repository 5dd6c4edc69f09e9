package app.router.core

import kotlin.LazyThreadSafetyMode
import app.base.log.LogFacade

class Router {
    private val routes = LinkedHashMap<String, String>() // in registration order

    /** Stores the mapping and returns the shared instance. */
    @Synchronized
    fun register(path: String, target: String): Router {
        routes[path] = target
        LogFacade.withTag(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 196))
            .d(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 120) + routes)
        return instance.value
    }

    companion object {
        private val instance: Lazy<Router> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Router() }

        val getInstance: Router
            get() = instance.value
    }

    /**
     * Passes the target of the first registered prefix of [path] to [callback];
     * passes an empty string when that target is empty or no prefix matches.
     */
    @Synchronized
    fun resolve(path: String, callback: (String) -> Unit) {
        for (key in routes.keys) {
            if (!path.startsWith(key)) {
                continue
            }
            val target = routes[key] ?: ""
            if (target.isNotEmpty()) {
                LogFacade.withTag(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 196))
                    .d(path + o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 197) + target)
                callback(target)
                return
            }
            break
        }

        LogFacade.withTag(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 196))
            .w(path + o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 48))
        callback("")
    }
}
