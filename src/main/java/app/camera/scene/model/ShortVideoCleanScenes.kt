package app.camera.scene.model

import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.Event as ScanConfig
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import scene.base.SceneGuide
import app.util.text.codec.core.StringCodec
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import text.cipher.TextCipher

class ShortVideoCleanScenes : SceneGuide() {

    // base type ids plus the ones this scene also handles
    override val typeIds: MutableList<Int>
        get() = super.typeIds.also {
            it.addAll(
                listOf(
                    24,
                    1,
                    10,
                    8,
                    16
                )
            )
        }

    override val scanConfig: ScanConfig
        get() = ScanConfig(
            "",
            StringCodec.decode(byteArrayOf(), 140),
            null,
            IntPair(0, 100),
            IntPair(100, 151)
        )

    override val sceneInfo: SceneDescriptor
        get() {
            return SceneDescriptor(
                24,
                StringCodec.decode(byteArrayOf(), 84),
                TextCipher.decode(byteArrayOf(), 179),
                TextCipher.decode(byteArrayOf(), 105),
                "",
                TextCipher.decode(byteArrayOf(), 241),
                StringCodec.decode(byteArrayOf(), 253),
                if (ScenesManager.getInstance().isEnabled) StringCodec.decode(byteArrayOf(), 146) else formatSizeRange(
                    (409600L..716800L).random(), (400L..700L).random()
                ),
                TextCipher.decode(byteArrayOf(), 240),
                category = SceneCategory.CLEANER,
                note = TextCipher.decode(byteArrayOf(), 247)
            )
        }

    override val iconRes: Int
        get() = IconResources.ic_hortvideo_function

    override val isEnabled: Boolean get() = true

    override val taskData: SceneGroup
        get() {
            // each step only waits, then reports success
            val scenes = mutableListOf<NamedAction>().apply {
                add(NamedAction(TextCipher.decode(byteArrayOf(), 184)) {
                    delay(700L)
                    return@NamedAction true
                })
                add(NamedAction(StringCodec.decode(byteArrayOf(), 117)) {
                    delay(700L)
                    return@NamedAction true
                })
                add(NamedAction(TextCipher.decode(byteArrayOf(), 85)) {
                    delay(700L)
                    return@NamedAction true
                })
            }
            descriptor.description =
                if (ScenesManager.getInstance().isEnabled) StringCodec.decode(byteArrayOf(), 171) else formatSizeRange(
                    0, (400L..700L).random()
                )

            return SceneGroup(
                TextCipher.decode(byteArrayOf(), 137),
                "",
                scenes,
            )
        }

}
