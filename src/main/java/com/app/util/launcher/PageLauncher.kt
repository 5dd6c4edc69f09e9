/*
 * Takes the main activity's dataUrl, uses only its path as an ARouter route, and navigates to it.
 * If that navigation returns a Fragment, it then opens the container route and passes the path as
 * a string extra.
 */
package com.app.util.launcher

import android.net.Uri
import app.main.MainActivity
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.Fragment

/**
 * 打开主页链接所指的页面：链接的路径即页面路由；Activity 直接打开，Fragment 放进容器页
 */
class PageLauncher {

    fun launch(activity: MainActivity) {
        val path = activity.dataUrl?.let { Uri.parse(it).path }
        // A missing url, or a url with no path, stops here without any navigation.
        if (path.isNullOrEmpty()) return
        val page = ARouter.getInstance().build(path).navigation(activity)
        // For an activity route, navigation has already opened the page; a Fragment result is only
        // an instance, so it has to be hosted by the container.
        if (page is Fragment) {
            ARouter.getInstance().build(CONTAINER)
                .withString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 78), path)
                .navigation(activity)
        }
    }

    companion object {
        /** app.container2.ContainerActivity 的路由 */
        const val CONTAINER = "/open/activity/container"

        /**
         * One shared instance; the class keeps no state.
         */
        val instance = PageLauncher()
    }
}
