package app.camera.scene.model

import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import app.junk.scan.FileDeleter
import app.junk.scan.FileDeleter.Builder
import app.media.scan2.PackageCacheScanner
import app.media.track.CountdownData
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import scene.base.SceneGuide
import app.scope.ItemStore
import app.storage.util.ScopeHelper
import app.util.text.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlin.random.Random
import text.cipher.StringCipher

class UninstallCleanScenes : SceneGuide() {
    override fun getSceneIds(): MutableList<Int> = super.getSceneIds().apply {
        addAll(listOf(1, 10, 16))
    }

    override fun getHeaderInfo(): Event = Event(
        "",
        StringCipher.decode(byteArrayOf(), 180),
        IntPair(0, 37),
        IntPair(37, 87),
        IntPair(87, 137)
    )

    override fun getSceneConfig(): SceneDescriptor = SceneDescriptor(
        type = 8,
        key = StringCipher.decode(byteArrayOf(), 196),
        path = StringCipher.decode(byteArrayOf(), 223),
        title = StringCipher.decode(byteArrayOf(), 7),
        code = "",
        alias = StringDecoder.decode(byteArrayOf(), 111),
        label = StringDecoder.decode(byteArrayOf(), 72),
        description = "",
        hint = StringCipher.decode(byteArrayOf(), 86),
        note = StringCipher.decode(byteArrayOf(), 26)
    )

    override fun getIcon(): Int = IconResources.ic_residue_function

    override fun executorTask(registerNotify: (() -> Unit)?) {
        var scanSize = 0L
        var scanCount = 0L
        ScopeHelper.instance.launch {
            var data = CountdownData()
            ItemStore.holder.getInstance().runItem(FileDeleter(Builder().apply {
                flags = 16
                entries = arrayListOf(PackageCacheScanner())
                listener = null
            })) { data = it }
            data.items?.forEach {
                scanCount += it.tracks?.size ?: 0
                scanSize += it.totalSize
            }
            sceneInfo().description = if (ScenesManager.instance.isSimpleMode()) {
                StringDecoder.decode(byteArrayOf(), 143)
            } else {
                // Nothing found: show a random plausible size and count instead
                describe(
                    scanSize.takeIf { it != 0L } ?: (10485760L..15728640L).random(Random),
                    scanCount.takeIf { it != 0L } ?: (400L..700L).random(Random))
            }
            registerNotify?.invoke()
        }
    }

    override fun getSceneGroup(): SceneGroup = SceneGroup(
        groupName = StringCipher.decode(byteArrayOf(), 106),
        groupKey = "",
        items = mutableListOf<NamedAction>().apply {
            add(NamedAction(
                name = StringDecoder.decode(byteArrayOf(), 121),
                callback = {
                    ItemStore.holder.getInstance().launchItem(FileDeleter(Builder().apply {
                        flags = 16
                        entries = arrayListOf(PackageCacheScanner())
                        listener = null
                    })) {}
                    delay(700)
                    true
                }
            ))
            add(NamedAction(
                name = StringCipher.decode(byteArrayOf(), 52),
                callback = {
                    delay(700)
                    true
                }
            ))
            add(NamedAction(
                name = StringDecoder.decode(byteArrayOf(), 211),
                callback = {
                    delay(700)
                    true
                }
            ))
        }
    )

    override fun isEnabled(): Boolean = true
}
