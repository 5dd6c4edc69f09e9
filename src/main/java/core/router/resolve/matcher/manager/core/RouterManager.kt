/*
 * Rebuilds ARouter's whole route table on every call, from the generated root class for the app
 * module, and answers with the first registered path whose last segment matches the requested one.
 */
package core.router.resolve.matcher.manager.core

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * 深链路径到路由的匹配：在本应用登记的路由表里找末段相同的路由，找不到时回调空串
 */
class RouterManager {

    fun resolveRoute(path: String, callback: (String) -> Unit) {
        // Example: "/main/home/" trims to "main/home" and yields "home"; a path made only of
        // slashes yields an empty name, which matches nothing.
        val name = path.trim('/').substringAfterLast('/')
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName(ROOT).newInstance() as IRouteRoot).loadInto(groups)
        val routes = HashMap<String, RouteMeta>()
        groups.values.forEach { it.newInstance().loadInto(routes) }
        // HashMap order is unspecified, so when two registered paths match, either may be
        // returned.
        callback(routes.keys.firstOrNull { name.isNotEmpty() && it.substringAfterLast('/') == name } ?: "")
    }

    companion object {
        private const val ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app"

        private val instance = RouterManager()

        @JvmStatic
        fun getInstance(): RouterManager = instance
    }
}
