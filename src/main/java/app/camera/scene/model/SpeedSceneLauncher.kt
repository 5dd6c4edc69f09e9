/*
 * Describes a skippable scene of type 20 with its descriptor and icon. It opens the scene by
 * running onLaunch and then navigating through ARouter to a decoded route. The class is open, so
 * subclasses inherit this launch behaviour unless they override it.
 */
package app.camera.scene.model

import android.content.Context
import app.cache.model.SceneDescriptor
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.StringDecoder
import lib.codec.TextDecoder
import scene.base.SceneGuide

/**
 * 场景 ID 20：可跳过，启动时跳转到对应页面。
 */
open class SpeedSceneLauncher : SceneGuide() {

    override fun isSkippable(): Boolean = true

    /**
     * 返回场景的基本信息
     */
    override fun getSceneInfo(): SceneDescriptor {
        return SceneDescriptor(
            type = 20,
            key = TextDecoder.decode(byteArrayOf(), 23),
            path = StringDecoder.decode(byteArrayOf(), 22),
            title = StringDecoder.decode(byteArrayOf(), 114),
            code = StringDecoder.decode(byteArrayOf(), 164),
            alias = TextDecoder.decode(byteArrayOf(), 180),
            label = StringDecoder.decode(byteArrayOf(), 222),
            description = TextDecoder.decode(byteArrayOf(), 10),
            hint = TextDecoder.decode(byteArrayOf(), 179)
        )
    }

    /**
     * 场景图标资源
     */
    override fun getIconResId(): Int {
        return IconResources.scenes_app_manager_icon
    }

    /**
     * 跳转到对应页面，成功返回 true，出错返回 false。
     */
    override fun launch(context: Context): Boolean {
        // Any Exception from onLaunch or the navigation call is caught and turned into false.
        // Because onLaunch runs first, no navigation is attempted if it throws.
        return try {
            onLaunch()
            ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 151)).navigation()
            // True only means that build and navigation returned without throwing. The result of
            // navigation is ignored, and the context parameter is not used.
            true

        } catch (e: Exception) {
            false
        }
    }
}
