/*
 * Registers the home screen's scene handlers with the shared ScenesManager when the scene is
 * constructed. It then starts loading the home lists into liveData, asks the scene cache to
 * refresh and launches a bootstrap coroutine. Clicks later resolve through the same manager, so
 * openScene can only reach types that were added in the init block. A network state broadcast
 * receiver is registered against the application context at most once per process, guarded by an
 * atomic flag on NetworkStateReceiver.
 */
package app.home.header

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.cache.model.StateRecord
import app.model.Query2
import app.scenes.data.ScenesComponent
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.main.base.arch.model.BootstrapCoroutine
import app.main.base.arch.model.SceneBase
import app.main.base.arch.data.SceneComponent
import app.main.util.coroutine.CoroutineHelper
import app.scenes.cache.SceneCacheManager
import app.network.state.NetworkStateReceiver
import app.camera.scene.model.AntivirusScenes
import app.camera.scene.model.CameraCheckScenes
import app.camera.scene.model.CatonSpeedScenes
import app.camera.scene.model.CoolingFunctionProvider
import app.lib.scenes.manager.scene.model.EventLogger
import app.camera.scene.model.GarbageCleaningLanding
import app.camera.scene.model.MediaTemplateBinding
import app.camera.scene.model.NetworkSpeedScenes
import app.camera.scene.model.NetworkSpeedTask
import app.camera.scene.model.OneKeySpeedScene
import app.camera.scene.model.PowerSaveScene
import app.camera.scene.model.RedPacketLanding
import app.camera.scene.model.ShortVideoCleanScenes
import app.camera.scene.model.SingleSpeedScenes
import app.camera.scene.model.SpeedSceneLauncher
import app.camera.scene.model.UninstallCleanScenes
import app.camera.scene.model.VelocitySceneLanding
import app.camera.scene.model.WechatCleanEntryScene
import app.camera.scene.model.WechatCleanScene
import app.common.text.codec.impl.StringDecoder
import textcodec.core.TextDecoder
import app.base.di.AppComponentHolder

class ScenesBootstrap(override val component: SceneComponent) : SceneBase(component) {
    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringDecoder.decode(byteArrayOf(), 71)
        }
    }

    /**
     * Each construction adds a fresh instance of every handler to the shared manager, and this
     * happens before any click can ask the manager to open a scene.
     */
    init {
        ScenesManager.getInstance().apply {
            addScene(EventLogger())
            addScene(CoolingFunctionProvider())
            addScene(WechatCleanScene())
            addScene(PowerSaveScene())
            addScene(NetworkSpeedScenes())
            addScene(AntivirusScenes())
            addScene(ShortVideoCleanScenes())
            addScene(CameraCheckScenes())
            addScene(MediaTemplateBinding())
            addScene(UninstallCleanScenes())
            addScene(SingleSpeedScenes())
            addScene(GarbageCleaningLanding())
            addScene(VelocitySceneLanding())
            addScene(CatonSpeedScenes())
            addScene(NetworkSpeedTask())
            addScene(WechatCleanEntryScene())
            addScene(RedPacketLanding())
            addScene(SpeedSceneLauncher())
            addScene(OneKeySpeedScene())
        }

        // The home lists load in a coroutine scoped to this scene, so observers see no value until
        // loadHome returns and its result is assigned.
        CoroutineHelper.launch(this) { liveData.value = loadHome() }
        SceneCacheManager.instance.refreshIfStale(true)
        CoroutineHelper.launch(this, BootstrapCoroutine(this, null))
        val context = AppComponentHolder.baseAppComponent.appContext()
        // 网络状态广播接收器只注册一次
        if (NetworkStateReceiver.registered.compareAndSet(false, true)) {
            // The receiver is bound to the application context rather than to a screen, so it
            // outlives this scene. A later construction finds the flag already true and skips this
            // block.
            val receiver = NetworkStateReceiver()
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(byteArrayOf(), 239))
            filter.addAction(TextDecoder.decode(byteArrayOf(), 106))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 211))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 135))
            context.registerReceiver(receiver, filter)
        }
    }

    /** The home lists: scene rows, shortcut grid, banner, categories and the days the app has been installed. */
    val liveData = MutableLiveData<Query2>()

    private suspend fun loadHome(): Query2 {
        // Assumes the component is a ScenesComponent, so any other SceneComponent makes this cast
        // throw inside the coroutine.
        val data = (component as ScenesComponent).homeData
        val context = AppComponentHolder.baseAppComponent.appContext()
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        // The day count starts at 1. An install 36 hours ago gives 36 / 24 = 1 whole day, plus 1,
        // so 2. An install within the last day gives 1.
        val days = ((System.currentTimeMillis() - installed) / (24 * 60 * 60 * 1000L)).toInt() + 1
        return Query2(data.loadSelectedItems(), data.loadDefaultItems(), data.loadCachedItems(), data.loadPlayback(), data.loadCategories(), days)
    }

    fun onSceneClick(context: Context, item: StateRecord) {
        ScenesManager.getInstance().openScene(context, item.type)
    }

    /**
     * Only rebinds the row at position so the adapter redraws it. No scene is opened here.
     */
    fun onItemClicked(adapter: MultiTypeAdapter, position: Int, item: StateRecord) {
        adapter.notifyItemChanged(position)
    }
}
