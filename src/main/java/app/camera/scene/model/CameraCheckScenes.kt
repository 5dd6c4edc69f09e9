/*
 * Describes one home-grid scene as a descriptor, an icon and a group of steps. Every string is
 * looked up again from resources on each call, so the texts follow the current configuration.
 */
package app.camera.scene.model

import net.qiandroiddk.rufctssonar.R
import app.base.di.AppComponentHolder
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import scene.base.SceneGuide
import kotlinx.coroutines.delay

/** The camera check scene (type 6 of the home grid): scans the Wi-Fi network for camera devices, step by step. */
class CameraCheckScenes : SceneGuide() {

    /**
     * The title string fills path, title and label alike; key and code are empty.
     */
    override fun getSceneInfo(): SceneDescriptor = SceneDescriptor(
        type = 6,
        key = "",
        path = AppComponentHolder.getString(R.string.scenes_camera_check_title),
        title = AppComponentHolder.getString(R.string.scenes_camera_check_title),
        code = "",
        alias = AppComponentHolder.getString(R.string.scenes_camera_check_action),
        label = AppComponentHolder.getString(R.string.scenes_camera_check_title),
        description = AppComponentHolder.getString(R.string.scenes_camera_check_summary),
    )

    /**
     * Returns a drawable resource id for the function icon.
     */
    override fun getFunctionId(): Int = R.drawable.ic_camera_check_function

    /**
     * The three steps run no real checks: each one waits 700 ms and returns true, so run in
     * sequence they take about 2.1 s.
     */
    override fun getSceneGroup(): SceneGroup = SceneGroup(
        groupName = AppComponentHolder.getString(R.string.scenes_camera_check_title),
        groupKey = "",
        items = listOf(
            R.string.scenes_camera_check_step_network,
            R.string.scenes_camera_check_step_devices,
            R.string.scenes_camera_check_step_cameras
        ).map { NamedAction(name = AppComponentHolder.getString(it), callback = { delay(700); true }) }
    )
}
