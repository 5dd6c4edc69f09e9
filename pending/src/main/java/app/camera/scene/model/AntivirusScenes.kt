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
import app.util.ui.span.SpanUtils
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import support.text.TextDecoder

class AntivirusScenes : SceneGuide() {

    override fun getFunctionId(): Int {
        return IconResources.ic_antivirus_function
    }

    override fun getSceneRecordId(): MutableList<Int> {
        return super.getSceneRecordId().apply { addAll(listOf(23)) }
    }

    override fun getResultScene(): SceneDescriptor? {
        val message = StringCipher.decode(byteArrayOf(), 164)
        val highlight = StringCipher.decode(byteArrayOf(), 25)
        val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 231))
        val sceneToast = SpannableString(message)
        // Enlarge, color and style the highlighted part of the toast text
        if (highlightColor != 0) {
            val start = message.indexOf(highlight)
            if (start >= 0) {
                val end = highlight.length + start
                sceneToast.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanUtils.setForegroundColor(highlightColor, sceneToast, start, highlight.length + start, 33)
                SpanUtils.setStyle(1, sceneToast, start, highlight.length + start, 33)
            }
        }
        return SceneDescriptor(
            sceneId = 23,
            sceneName = TextDecoder.decode(byteArrayOf(), 49),
            sceneTitle = StringCipher.decode(byteArrayOf(), 146),
            sceneTip = TextDecoder.decode(byteArrayOf(), 197),
            sceneTag = "",
            scenePackageName = StringCipher.decode(byteArrayOf(), 110),
            sceneActivityName = TextDecoder.decode(byteArrayOf(), 197),
            sceneLogo = StringCipher.decode(byteArrayOf(), 111),
            shortcutIntent = StringCipher.decode(byteArrayOf(), 87),
            category = SceneCategory.CLEANER,
            sceneToast = sceneToast,
        )
    }


    override fun getTourGuide(): SceneGroup? {
        return SceneGroup(
            name = StringCipher.decode(byteArrayOf(), 243),
            desc = "",
            actions = mutableListOf<NamedAction>().apply {
                add(NamedAction(name = TextDecoder.decode(byteArrayOf(), 32), action = { delay(700); true }))
                add(NamedAction(name = StringCipher.decode(byteArrayOf(), 42), action = { delay(700); true }))
                add(NamedAction(name = StringCipher.decode(byteArrayOf(), 230), action = { delay(700); true }))
            })
    }

    override fun getFunctionFriendlyEvent(): Event? {
        return Event(
            label = "", destroy = StringCipher.decode(byteArrayOf(), 19),
            parent = null,
            send = IntPair(0, 63),
            view = IntPair(63, 93),
        )
    }
}
