/*
 * Supplies a cooling scene on top of SceneGuide. It shows a CoolDownFragment in a caller-given
 * container and wires the caller's callback into it. It also adds status types 2 and 13 to the
 * inherited list, gives an icon, and builds a description Event and a SceneDescriptor card from
 * decoded strings. The card's note is a SpannableString with one warning substring styled.
 */
package app.camera.scene.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.track.ResultCallback
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import scene.base.SceneGuide
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.SceneDescriptor
import app.cooldown.CoolDownFragment
import app.crash.FragmentReplacer
import app.support.codec.text.strings.StringDecoder
import app.common.ui.text.SpanUtils as HashUtils
import lib.strings.TextDecoder

/**
 * 降温功能
 */
class CoolingFunctionProvider : SceneGuide() {
    /**
     * The callback is set before the fragment is shown so that it can report its Boolean result
     * through it. The fragment goes into the container whose id is group.id, with an empty tag.
     */
    override fun showCoolingDialog(
        activity: FragmentActivity,
        group: ViewGroup,
        resultCallback: ResultCallback<Boolean>
    ) {
        val fragment = CoolDownFragment()
        fragment.resultCallback = resultCallback
        FragmentReplacer.showFragment(
            activity.supportFragmentManager,
            fragment,
            group.id,
            ""
        )
    }

    override fun getStatusTypes(): MutableList<Int> {
        // Extends the parent's list rather than replacing it, and apply returns that same list.
        // Values already present, such as a 2 from the parent, end up duplicated.
        return super.getStatusTypes().apply {
            addAll(
                listOf(
                    2,
                    13
                )
            )
        }
    }

    override fun getIconResId(): Int {
        return IconResources.ic_cooling_function
    }

    override fun createDescription(): Event {
        val desc = StringDecoder.decode(byteArrayOf(), 6)
        // The two IntPair ranges are adjacent: the first covers 0 to 66 and the second starts at
        // 66 and runs to 92.
        return Event(
            "",
            desc,
            null,
            IntPair(0, 66),
            IntPair(66, 92)
        )
    }

    override fun buildCard(): SceneDescriptor {
        val title = StringDecoder.decode(byteArrayOf(), 12)
        val bgResId = TextDecoder.decode(byteArrayOf(), 142)
        val logo = TextDecoder.decode(byteArrayOf(), 243)
        val icon = StringDecoder.decode(byteArrayOf(), 23)
        val glint = StringDecoder.decode(byteArrayOf(), 139)
        val failedGlint = StringDecoder.decode(byteArrayOf(), 53)
        val httpsPrefix = StringDecoder.decode(byteArrayOf(), 5)
        val normalStatus = StringDecoder.decode(byteArrayOf(), 108)
        val danger = TextDecoder.decode(byteArrayOf(), 197)
        val warnStatus = StringDecoder.decode(byteArrayOf(), 76)

        val startColor = StringDecoder.decode(byteArrayOf(), 239)

        // Color.parseColor throws IllegalArgumentException on an unrecognised string, so buildCard
        // fails instead of returning an unstyled card. It returns 0 only for fully transparent
        // black, and in that case styling is skipped.
        val color = Color.parseColor(startColor)
        // Highlight the first occurrence of warnStatus inside danger: larger, colored and bold
        val spannableString = SpannableString(danger)
        if (color != 0) {
            // A result of -1 leaves the note as plain danger text. For example, danger "ab WARN"
            // with warnStatus "WARN" gives start 3 and end 7.
            val startIndex = danger.indexOf(warnStatus)
            if (startIndex >= 0) {
                val endIndex = startIndex + warnStatus.length
                // The 30 is in dip because of the true flag. EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span.
                spannableString.setSpan(AbsoluteSizeSpan(30, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                HashUtils.applyColorSpan(color,spannableString, startIndex, startIndex + warnStatus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                HashUtils.applyStyleSpan(Typeface.BOLD, spannableString, startIndex, startIndex + warnStatus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return SceneDescriptor(
            2,
            title,
            bgResId,
            logo,
            icon,
            glint,
            failedGlint,
            httpsPrefix,
            normalStatus,
            note = spannableString
        )
    }
}
