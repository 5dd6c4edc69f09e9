/*
 * Shows a packet scene's landing fragments directly, with no custom-landing branch, and builds its
 * scene descriptor. The styles property from StyledSceneGuide is lateinit and must be assigned by
 * a caller before it is read. getSceneInfo decodes its text fields and then styles one substring
 * of a decoded sentence with size, colour and bold spans. The result goes into the descriptor's
 * note.
 */
package app.camera.scene.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.R
import app.cache.model.RankedItem
import app.cache.model.SceneDescriptor
import app.crash.FragmentReplacer
import app.media.track.ResultCallback
import app.scenes.landing.header.EnvelopeHeaderFragment
import app.util.strings.TextHelper
import app.util.text.cipher.StringCipher
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import kotlin.random.Random
import scene.base.SceneGuide
import text.codec.StringDecoder

class RedPacketLanding : SceneGuide(), StyledSceneGuide {
     /**
      * Reading this before assignment throws UninitializedPropertyAccessException, and nothing in
      * this class assigns it.
      */
     override lateinit var styles: List<RankedItem>

    /**
     * Always shows EnvelopeHeaderFragment in lev's container and ignores li.
     */
    override fun showLanding(
        act: FragmentActivity,
        lev: ViewGroup,
        li: ScenesLandingStyle
    ) {
        FragmentReplacer.instance.showFragment(act.supportFragmentManager,
            EnvelopeHeaderFragment(),lev.id,"")

    }

    /**
     * The callback is set on the fragment before it is shown.
     */
    override fun showLandingWithCallback(
        act: FragmentActivity,
        lev: ViewGroup,
        sceneCallback: ResultCallback<Boolean>
    ) {
        val redPacketFragment = EnvelopeTestFragment()
        redPacketFragment.sceneCallback = sceneCallback
        FragmentReplacer.instance.showFragment(act.supportFragmentManager,redPacketFragment,lev.id,"")
    }

    /**
     * 19 matches the type that getSceneInfo reports.
     */
    override fun getLandingTypes(): MutableList<Int> {
        val list = super.getLandingTypes()
          list.addAll(listOf(19))
          return list
    }

    /**
     * desc varies between calls: the builder holds a decoded prefix followed by a random integer
     * from 10 to 20 inclusive, for example 14, before TextHelper.appendDecoded receives it.
     */
    override fun getSceneInfo(): SceneDescriptor {
        val remark = StringDecoder.decode(byteArrayOf(), 48)
        val tag = StringCipher.decode(byteArrayOf(), 115)
        val code = StringCipher.decode(byteArrayOf(), 164)
        val desc = TextHelper.appendDecoded(byteArrayOf(), 75,
            StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), 239))
                .append(IntRange(10, 20).random(Random.Default)))
        val detail = StringCipher.decode(byteArrayOf(), 209)
        val string = StringCipher.decode(byteArrayOf(), 242)
        val gasValue = StringDecoder.decode(byteArrayOf(), 100)
        // Color.parseColor throws IllegalArgumentException for an unparseable string; a result of
        // 0, fully transparent black, skips all styling.
        val mColor = Color.parseColor(StringCipher.decode(byteArrayOf(), 40))
        val ssb = SpannableString(string)
        if (mColor != 0) {
            // indexOf gives -1 when gasValue is absent, leaving the note unstyled.
            val index = string.indexOf(gasValue)
            if (index >= 0) {
                // With dip set to true the size is 30dp; the span covers [index, index + length),
                // so index 4 and length 3 styles characters 4 to 6.
                val ass = AbsoluteSizeSpan(30, true)
                // 开始（包括），结束（不包括）
                ssb.setSpan(
                    ass,
                    index, index + gasValue.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The colour span covers the same range as the size span.
                ssb.setSpan(
                    ForegroundColorSpan(mColor),
                    index, index + gasValue.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bold covers the same range again; the three spans are independent, so their
                // order does not matter.
                val bold = StyleSpan(Typeface.BOLD)
                // 开始（包括），结束（不包括）
                ssb.setSpan(
                    bold,
                    index, index + gasValue.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Note that remark goes into code, tag into alias and code into label; note carries ssb
        // whether or not it was styled.
        return SceneDescriptor(
            type = 19,
            key = StringCipher.decode(byteArrayOf(), 101),
            path = StringDecoder.decode(byteArrayOf(), 159),
            title = StringDecoder.decode(byteArrayOf(), 134),
            code = remark,
            alias = tag,
            label = code,
            description = desc,
            hint = detail,
            note = ssb
        )
    }


    /**
     * Drawable shown as this scene's icon.
     */
    override val iconRes: Int
        get() = R.drawable.ic_redpacket_function
}
