/*
 * Wraps an activity as its context and offers routes, which builds ARouter postcards by path;
 * navigation happens only when the caller acts on the returned Postcard.
 */
package core.base.lib.common.ui.activity.navigation

import android.app.Activity
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 从页面出发的路由：routes 把路由路径变成 Postcard，在 baseContext（该页面）上跳转
 */
class ActivityNavigator(activity: Activity) : ContextWrapper(activity) {

    val routes = Routes()

    class Routes {
        fun resolve(path: String): Postcard = ARouter.getInstance().build(path)
    }
}
