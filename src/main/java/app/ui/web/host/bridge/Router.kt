/*
 * Records each route request with the shared RouteTracker. It then opens a path through a
 * RouteNavigator built on the given context, or resolves a service through
 * NavigationServiceFactory when no context is given. resolveService returns the resolved object
 * cast to NavigationTarget.
 */
package app.ui.web.host.bridge

import android.content.Context
import app.core.base.common.nav.route.NavigationTarget
import app.core.base.common.nav.route.wrapper.RouteNavigator
import app.core.base.common.nav.track.RouteTracker
import app.service.component.router.launcher.NavigationServiceFactory

object Router {

    init {
        // 解码结果未被使用
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 246)
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 40)
    }

    /**
     * Only path is required; group, label and tag default to empty strings, and enabled defaults
     * to false.
     */
    data class RouteInfo(
        var path: String,
        var group: String = "",
        var label: String = "",
        var tag: String = "",
        var enabled: Boolean = false
    )

    fun navigate(context: Context?, route: RouteInfo) {
        /**
         * Creates the shared tracker on first use, so the record call below never sees null.
         */
        if (RouteTracker.instance == null) {
            RouteTracker.instance = RouteTracker(null)
        }
        RouteTracker.instance!!.record(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 125), route)

        /**
         * The route argument is only recorded; the path navigated to or service resolved comes
         * from the key strings, not from route.
         */
        if (context != null) {
            val navigator = RouteNavigator(context)
            val path = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 243)
            navigator.router.build(path).navigation(navigator.baseContext)
        } else {
            val component = NavigationServiceFactory.get()
            component.resolveService(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 36)
            ).navigation()
        }
    }

    fun resolveService(route: RouteInfo): NavigationTarget {
        if (RouteTracker.instance == null) {
            RouteTracker.instance = RouteTracker(null)
        }
        RouteTracker.instance!!.record(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 139), route)

        val component = NavigationServiceFactory.get()
        return component.resolveService(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 83)
        ).navigation() as NavigationTarget
    }
}
