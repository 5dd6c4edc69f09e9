/*
 * Looks up a route through ARouter and hands back the navigation result typed as T.
 */
package app.kits.tab.router

import com.alibaba.android.arouter.launcher.ARouter

object ClickHelper{
    fun<T> resolve(route:String):T?{
        return ARouter.getInstance().build(route).navigation() as? T
    }
}
