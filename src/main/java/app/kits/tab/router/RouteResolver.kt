/*
 * resolve navigates at once and returns ARouter's navigation result, which may be null.
 */
package app.kits.tab.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 按路由取服务或页面
 */
object RouteResolver {

    val instance: RouteResolver
        get() = this

    fun resolve(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
