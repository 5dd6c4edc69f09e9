/*
 * Describes one scene for the SceneGuide base class. It adds two type codes to the base's
 * supported list and supplies an info record, a descriptor in the CLEANER category, an icon and a
 * group of three named steps. Each step does no work beyond suspending for 700 milliseconds and
 * returning true.
 */
package app.camera.scene.model

import app.scenes.cache.R
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import scene.base.SceneGuide
import app.util.crypto.strings.codec.TextDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

class SingleSpeedScenes : SceneGuide() {

    override fun getSupportedTypes(): MutableList<Int> {
        // Appends to the list the base returns instead of replacing it, so the base's types come
        // first; duplicates are not filtered.
        return super.getSupportedTypes().apply {
            addAll(listOf(26, 4))
        }
    }

    override fun getSceneInfo(): Event {
        return Event(
            "",
            StringDecoder.decode(byteArrayOf(), 201),
            null,
            IntPair(0, 35),
            null
        )
    }

    override fun getSceneConfig(): SceneDescriptor {
        // The type value 26 matches one of the codes added in getSupportedTypes.
        return SceneDescriptor(
            26,
            StringDecoder.decode(byteArrayOf(), 99),
            StringDecoder.decode(byteArrayOf(), 21),
            TextDecoder.decode(byteArrayOf(), 148),
            "",
            StringDecoder.decode(byteArrayOf(), 216),
            TextDecoder.decode(byteArrayOf(), 140),
            StringDecoder.decode(byteArrayOf(), 127),
            TextDecoder.decode(byteArrayOf(), 13),
            category = SceneCategory.CLEANER,
            note = TextDecoder.decode(byteArrayOf(), 58),
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ic__signaloptimization_function
    }

    override fun getTaskData(): SceneGroup {
        // Steps are added in a fixed order. Each callback calls delay, so it must run as a
        // suspending lambda.
        val task = mutableListOf<NamedAction>()
        task.add(NamedAction(
            TextDecoder.decode(byteArrayOf(), 102)
        ) {
            delay(700L)
            true
        })
        task.add(NamedAction(
            StringDecoder.decode(byteArrayOf(), 100)
        ) {
            delay(700L)
            true
        })
        task.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 236), callback = {
                    delay(700L)
                    true
                })
        )
        // The list is passed as built, so the items keep their insertion order.
        return SceneGroup(
            groupName = StringDecoder.decode(byteArrayOf(), 54), groupKey = "", items = task
        )
    }

}
