package app.kits.tab.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Route entry: the ARouter postcard of a path. */
object NavigationService {
    fun get(): NavigationService = this

    fun to(path: String): Postcard = ARouter.getInstance().build(path)
}
