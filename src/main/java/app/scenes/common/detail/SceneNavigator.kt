package app.scenes.common.detail

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a scene's detail page by its route. */
object SceneNavigator {
    fun openDetail(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
