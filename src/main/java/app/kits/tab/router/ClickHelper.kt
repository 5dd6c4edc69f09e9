package app.kits.tab.router

import com.alibaba.android.arouter.launcher.ARouter as oO0ooO0o

object ClickHelper{
    fun<T> resolve(route:String):T?{
        return oO0ooO0o.getInstance().build(route).navigation() as? T
    }
}
