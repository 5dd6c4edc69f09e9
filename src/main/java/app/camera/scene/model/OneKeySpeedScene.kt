/*
 * Describes a one-key speed-up scene for the SceneGuide framework. It adds its IDs to the
 * inherited list, supplies a type-27 descriptor and an icon, and builds a group of three named
 * suspend actions. The first action reads memory info through ProcessHelper's ActivityManager,
 * kills background apps, then reads memory info again. The other two actions only wait 700 ms
 * each. Every action returns true, so none of them reports failure to its caller.
 */
package app.camera.scene.model

import android.app.ActivityManager
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.crash.ProcessHelper
import app.util.text.codec.bytes.StringDecoder
import kotlinx.coroutines.delay
import lib.codec.TextDecoder
import scene.base.SceneGuide

/**
 * 一键加速场景
 *
 * 任务列表：
 * 1. getSceneIds：场景 ID 列表（int 列表）
 * 2. getSceneInfo：场景基本信息
 * 3. getIconResId：图标资源
 * 4. getTaskData：任务分组，包含三个任务：
 *    - 任务 1：获取内存信息并关闭后台进程
 *    - 任务 2、3：各等待 700 毫秒
 */
class OneKeySpeedScene : SceneGuide() {

    override fun getSceneIds(): MutableList<Int> {
        // 在父类的 ID 列表后追加本场景的 ID
        val idList = super.getSceneIds()
        // Appends after the parent's entries without checking for duplicates. For example, an
        // inherited [5] becomes [5, 27, 12, 26], and an ID the parent already holds would appear
        // twice.
        idList.addAll(listOf(27, 12, 26))
        return idList
    }

    /**
     * 返回场景的基本信息
     */
    override fun getSceneInfo(): SceneDescriptor {
        // The type value 27 is also one of the IDs added in getSceneIds.
        return SceneDescriptor(
            type = 27,
            key = TextDecoder.decode(byteArrayOf(), 154),
            path = TextDecoder.decode(byteArrayOf(), 16),
            title = StringDecoder.decode(byteArrayOf(), 91),
            code = StringDecoder.decode(byteArrayOf(), 195),
            alias = TextDecoder.decode(byteArrayOf(), 242),
            label = StringDecoder.decode(byteArrayOf(), 191),
            description = StringDecoder.decode(byteArrayOf(), 64),
            hint = StringDecoder.decode(byteArrayOf(), 31)
        )
    }

    /**
     * 场景图标资源
     */
    override fun getIconResId(): Int {
        return IconResources.ic__mobilacceleration_function
    }

    /**
     * 定义本场景的任务组
     */
    override fun getTaskData(): SceneGroup {
        // The order in which actions are added here is the order they sit in the group.
        val childDataList = mutableListOf<NamedAction>()

        // 任务 1：获取内存信息并关闭后台进程
        childDataList.add(
            NamedAction(
                name = StringDecoder.decode(byteArrayOf(), 114),
                callback = {
                    val processHelper = ProcessHelper
                    // 获取内存信息
                    processHelper.activityManager.getMemoryInfo(ActivityManager.MemoryInfo())
                    // 关闭后台进程
                    processHelper.killBackgroundApps()
                    // 再次获取内存信息
                    processHelper.activityManager.getMemoryInfo(ActivityManager.MemoryInfo())
                    true
                }
            )
        )

        // 任务 2
        childDataList.add(
            NamedAction(
                name = StringDecoder.decode(byteArrayOf(), 34),
                callback = {
                    delay(700)
                    true
                }
            )
        )

        // 任务 3
        childDataList.add(
            NamedAction(
                name = StringDecoder.decode(byteArrayOf(), 231),
                callback = {
                    delay(700)
                    true
                }
            )
        )

        // Wraps the three actions in one group, with the second argument left as an empty string.
        return SceneGroup(TextDecoder.decode(byteArrayOf(), 230), "", childDataList)
    }
}
