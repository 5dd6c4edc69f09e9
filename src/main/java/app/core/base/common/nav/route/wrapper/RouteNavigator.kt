/*
 * A ContextWrapper over the given context; router returns the shared ARouter instance on each
 * access.
 */
package app.core.base.common.nav.route.wrapper

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 带着 Context 的路由：在 [getBaseContext] 上打开路由
 */
class RouteNavigator(context: Context) : ContextWrapper(context) {

    val router: ARouter
        get() = ARouter.getInstance()
}
