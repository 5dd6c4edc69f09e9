/*
 * Defines the antivirus function for the SceneGuide base class: its icon, record ids, a result
 * scene, a three-step tour and an event. Its shown texts are decoded at call time through
 * StringCipher and TextDecoder. The result scene carries a SpannableString note whose highlighted
 * substring is restyled when present. Id 23 appears both in the record ids and as the result
 * scene's type.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import scene.base.SceneGuide
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import app.util.text.codec.impl.StringCipher
import app.common.ui.text.SpanUtils
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import support.text.TextDecoder

class AntivirusScenes : SceneGuide() {

    override fun getFunctionId(): Int {
        return IconResources.ic_antivirus_function
    }

    override fun getSceneRecordId(): MutableList<Int> {
        // Adds 23 to whatever list the base class returns, so the base ids come first.
        return super.getSceneRecordId().apply { addAll(listOf(23)) }
    }

    override fun getResultScene(): SceneDescriptor? {
        val message = StringCipher.decode(byteArrayOf(), 164)
        val highlight = StringCipher.decode(byteArrayOf(), 25)
        // Color.parseColor throws IllegalArgumentException on an unrecognized color string; a
        // parsed value of 0 skips all styling below.
        val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 231))
        val sceneToast = SpannableString(message)
        // Enlarge, color and style the highlighted part of the toast text
        if (highlightColor != 0) {
            // indexOf gives -1 when the highlight is absent, which leaves the toast unstyled; for
            // a match at 4 of length 3, the span covers 4 to 7.
            val start = message.indexOf(highlight)
            if (start >= 0) {
                val end = highlight.length + start
                // 30 with dip true is 30 density-independent pixels; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
                // unstyled.
                sceneToast.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanUtils.setForegroundColor(highlightColor, sceneToast, start, highlight.length + start, 33)
                SpanUtils.setStyle(1, sceneToast, start, highlight.length + start, 33)
            }
        }
        return SceneDescriptor(
            type = 23,
            key = TextDecoder.decode(byteArrayOf(), 49),
            path = StringCipher.decode(byteArrayOf(), 146),
            title = TextDecoder.decode(byteArrayOf(), 197),
            code = "",
            alias = StringCipher.decode(byteArrayOf(), 110),
            label = TextDecoder.decode(byteArrayOf(), 197),
            description = StringCipher.decode(byteArrayOf(), 111),
            hint = StringCipher.decode(byteArrayOf(), 87),
            category = SceneCategory.CLEANER,
            note = sceneToast,
        )
    }


    override fun getTourGuide(): SceneGroup? {
        return SceneGroup(
            groupName = StringCipher.decode(byteArrayOf(), 243),
            groupKey = "",
            items = mutableListOf<NamedAction>().apply {
                // Each step suspends for 700 ms and then reports true; three such steps take about
                // 2.1 s if run one after another.
                add(NamedAction(name = TextDecoder.decode(byteArrayOf(), 32), callback = { delay(700); true }))
                add(NamedAction(name = StringCipher.decode(byteArrayOf(), 42), callback = { delay(700); true }))
                add(NamedAction(name = StringCipher.decode(byteArrayOf(), 230), callback = { delay(700); true }))
            })
    }

    override fun getFunctionFriendlyEvent(): Event? {
        return Event(
            eventName = "", eventValue = StringCipher.decode(byteArrayOf(), 19),
            source = null,
            target = IntPair(0, 63),
            payload = IntPair(63, 93),
        )
    }
}
