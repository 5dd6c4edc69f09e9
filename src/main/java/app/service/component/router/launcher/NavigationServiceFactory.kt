/*
 * Builds ARouter Postcards by route path; get() and getInstance() both return this object, and
 * resolveService and build do the same thing, so either name can be used.
 */
package app.service.component.router.launcher

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由入口：按路径取 ARouter 的 Postcard
 */
object NavigationServiceFactory {

    @JvmStatic
    fun get(): NavigationServiceFactory = this

    fun resolveService(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun getInstance(): NavigationServiceFactory = this

    fun build(path: String): Postcard = ARouter.getInstance().build(path)
}
