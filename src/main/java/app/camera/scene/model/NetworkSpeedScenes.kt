/*
 * Supplies a network-acceleration scene to the SceneGuide framework: scene ids, speed ranges, a
 * descriptor, an icon and a three-step task group. Every text value is produced by StringDecoder
 * or StringDecryptor from a byte array and a numeric key. The class keeps no fields, so each
 * method builds new objects on every call.
 */
package app.camera.scene.model

import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import scene.base.SceneGuide
import app.util.format.core.StringTemplates
import app.util.text.codec.core.StringDecoder
import kotlinx.coroutines.delay
import lib.strings.StringDecryptor

class NetworkSpeedScenes : SceneGuide() {


    /**
     * Ids 4 and 9 are appended after whatever the base class returns, so inherited ids keep their
     * positions first.
     */
    override fun getSceneIds(): MutableList<Int> {
        val list = super.getSceneIds()
        list.addAll(listOf(4, 9))
        return list
    }

    /**
     * The three IntPair ranges 0–40, 40–120 and 120–151 meet end to end, each starting where the
     * previous one stops.
     */
    override fun getSpeedConfig(): Event {
        return Event(
            "",
            StringDecoder.decode(byteArrayOf(), 215),
            IntPair(0, 40),
            IntPair(40, 120),
            IntPair(120, 151)
        )
    }

    override fun getSceneInfo(): SceneDescriptor {
        return SceneDescriptor(
            4,
            StringDecryptor.decodeStr(byteArrayOf(), 252),
            StringDecryptor.decodeStr(byteArrayOf(), 71),
            StringDecryptor.decodeStr(byteArrayOf(), 225),
            "",
            StringDecoder.decode(byteArrayOf(), 77),
            StringDecoder.decode(byteArrayOf(), 244),
            StringTemplates.appendAndBuild(
                byteArrayOf(),
                5,
                StringBuilder()
                    .append(StringDecryptor.decodeStr(byteArrayOf(), 7))
                    .append((10..20).random())
            ),
            StringDecoder.decode(byteArrayOf(), 172),
            note = StringDecoder.decode(byteArrayOf(), 99)
        )
    }

    override fun getIconRes() = IconResources.ic_networkacceleration_function


    /**
     * Each of the three actions suspends for 700 ms and then returns true, so the group performs
     * no other work.
     */
    override fun getTaskData() = SceneGroup(
        StringDecoder.decode(byteArrayOf(), 160),
        "", arrayListOf(
            NamedAction(StringDecoder.decode(byteArrayOf(), 213)) { delay(700);true },
            NamedAction(StringDecryptor.decodeStr(byteArrayOf(), 149)) { delay(700);true },
            NamedAction(StringDecryptor.decodeStr(byteArrayOf(), 226)) { delay(700);true },
        )
    )
}
