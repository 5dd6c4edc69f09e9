package app.camera.scene.model

import com.alibaba.android.arouter.facade.Postcard

/** How a scene opens its page: the extras put on the route (none by default). */
object SceneLaunchMode {
    val DEFAULT: Postcard.() -> Unit = {}
}
