/*
 * Always navigates to the titled container page and passes the target route and the title to it as
 * string extras.
 */
package app.nav.ext

import android.content.Context
import android.content.Intent
import app.service.component.router.launcher.NavigationServiceFactory

/**
 * 打开路由所指的 Fragment 页面：放进带标题栏的容器页
 */
object NavigationKt {

    private const val CONTAINER_TITLE = "/open/activity/container_title"

    fun navigate(context: Context, route: String, title: String) {
        // The title goes under the standard Intent.EXTRA_TITLE key.
        NavigationServiceFactory.build(CONTAINER_TITLE)
            .withString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 78), route)
            .withString(Intent.EXTRA_TITLE, title)
            .navigation(context)
    }
}
