/*
 * Describes a scene for the base guide class. It adds two type codes to the inherited list and
 * supplies an event, a descriptor whose note highlights one substring of a label, an icon and a
 * group of three named actions. All texts come from StringCipher or StringDecoder decode calls,
 * and they are decoded again on every call.
 */
package app.camera.scene.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.common.security.strings.codec.StringCipher
import app.common.ui.text.SpanUtils
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import scene.base.SceneGuide as BaseScene
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

class PowerSaveScene : BaseScene() {

    /**
     * Appends to the superclass list, so inherited types stay first and 22 and 2 follow;
     * duplicates are not filtered.
     */
    override fun getSupportedTypes(): MutableList<Int> = super.getSupportedTypes().apply {
        addAll(listOf(22, 2))
    }

    /**
     * Each read of this getter builds a new Event, with two IntPair ranges that meet at 68.
     */
    override val event: Event
        get() = Event("", StringDecoder.decode(byteArrayOf(), 155), null, IntPair(0, 68), IntPair(68, 114))

    override fun getDescriptor(): SceneDescriptor {
        val colorText = StringCipher.decode(byteArrayOf(), 119)
        val colorLabel = StringCipher.decode(byteArrayOf(), 130)
        val startCmd = StringCipher.decode(byteArrayOf(), 91)
        val desc1 = StringDecoder.decode(byteArrayOf(), 52)
        val image1 = StringCipher.decode(byteArrayOf(), 73)
        val description2 = StringCipher.decode(byteArrayOf(), 247)
        val desc2 = StringCipher.decode(byteArrayOf(), 149)
        val cat = SceneCategory.CLEANER

        val labelText = StringCipher.decode(byteArrayOf(), 129)
        val targetText = StringCipher.decode(byteArrayOf(), 59)
        // Color.parseColor throws IllegalArgumentException on an unparsable string, which makes
        // the whole descriptor call fail.
        val color = Color.parseColor(StringCipher.decode(byteArrayOf(), 191))
        val spannable = SpannableString(labelText)
        // Enlarges, colours and bolds the highlighted part of the label
        if (color != 0) {
            // indexOf returns -1 when the target is absent; takeIf turns that into null, so no
            // span is set and the label stays plain. For example, label "Save 30%" with target
            // "30%" gives start 5 and end 8.
            val start = labelText.indexOf(targetText).takeIf { it >= 0 }
            if (start != null) {
                val end = start + targetText.length
                val textSize = 30
                // The true flag makes the size 30 density-independent pixels rather than raw
                // pixels.
                spannable.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setColorSpan(color, spannable, start, start + targetText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanUtils.setStyleSpan(Typeface.BOLD, spannable, start, start + targetText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Type code 22 is one of the values added in getSupportedTypes.
        return SceneDescriptor(
            22,
            colorText,
            colorLabel,
            startCmd,
            "",
            desc1,
            image1,
            description2,
            desc2,
            category = cat,
            note = spannable
        )
    }

    override val iconRes: Int
        get() = IconResources.ic_saving_function

    override fun getGroup(): SceneGroup {
        val actions = mutableListOf<NamedAction>()
        // Each action suspends for 700 ms without blocking the thread and then reports true, so
        // the three take about 2.1 s if run one after another.
        actions += NamedAction(name = StringCipher.decode(byteArrayOf(), 34)) {
            delay(700L)
            true
        }
        actions += NamedAction(name = StringCipher.decode(byteArrayOf(), 100)) {
            delay(700L)
            true
        }
        actions += NamedAction(name = StringDecoder.decode(byteArrayOf(), 204)) {
            delay(700L)
            true
        }
        // The actions go in as items in the order they were added.
        return SceneGroup(groupName = StringDecoder.decode(byteArrayOf(), 108), groupKey = "", items = actions)
    }
}
