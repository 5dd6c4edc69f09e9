/*
 * Describes one landing scene: its icon, a descriptor built from decoded texts with a styled note,
 * event ranges and extra IDs, and which fragments fill the landing. Most display choices branch on
 * ScenesManager's isMultiLanding flag. In multi-landing mode the content container gets
 * LandingReportFragment and the header container gets LandingHeaderReportFragment. Otherwise the
 * content container gets the header fragment and the header falls back to SceneGuide's behaviour.
 * Every fragment is placed through FragmentReplacer, using the activity's support fragment manager
 * and the container's id.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.SceneDescriptor
import app.camera.R
import app.crash.FragmentReplacer
import app.media.track.ResultCallback
import app.networktest.tasks.NetworkTestFragment
import app.scenes.landing.header.LandingHeaderReportFragment
import app.util.codec.text.strings.StringCodec
import app.util.span.style.helper.SpanHelper
import scene.base.SceneGuide
import scenes.landing.content.LandingReportFragment
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import oooo0000.o0O0o0O.oO0ooO0o

class VelocitySceneLanding : SceneGuide() {


    override fun getIconResId(): Int {
        return R.drawable.ic_velocity_function
    }

    override fun getDescriptor(): SceneDescriptor {
        val key = oO0ooO0o.oOo0o0O0(byteArrayOf(), 221)
        val url = StringCodec.decode(byteArrayOf(), 130)
        val title = oO0ooO0o.oOo0o0O0(byteArrayOf(), 242)
        val shortTitle = oO0ooO0o.oOo0o0O0(byteArrayOf(), 20)
        val emptyTag = StringCodec.decode(byteArrayOf(), 162)
        val desc = oO0ooO0o.oOo0o0O0(byteArrayOf(), 248)
        // Appends a random integer from 10 to 20 inclusive, so the boost text can differ on each
        // call.
        val builder = StringBuilder()
            .append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 96))
            .append((10..20).random())
        val boostText = SpanHelper.appendDecoded(byteArrayOf(), 183, builder)
        val sdkClass = StringCodec.decode(byteArrayOf(), 249)
        val content = StringCodec.decode(byteArrayOf(), 59)
        val highlight = StringCodec.decode(byteArrayOf(), 22)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        val highlightColor = Color.parseColor(StringCodec.decode(byteArrayOf(), 166))

        // Enlarge, color and bold the highlighted part of the content
        val formatDesc = SpannableString(content)
        // A parsed value of 0 (transparent black) skips all highlight styling.
        if (highlightColor != 0) {
            val start = content.indexOf(highlight)
            // indexOf returns -1 when the highlight text is absent, and then no span is set. For
            // content "abc" and highlight "b", the span covers 1 until 2.
            if (start >= 0) {
                val end = highlight.length + start
                // The true flag makes the size 30 dp rather than 30 pixels.
                formatDesc.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setForegroundColor(highlightColor, formatDesc, start, highlight.length + start, 33)
                SpanHelper.setStyle(1, formatDesc, start, highlight.length + start, 33)
            }
        }

        // The leading 12 is the same ID that getExtraIds appends.
        return SceneDescriptor(
            12, key, url, title, shortTitle, emptyTag, desc, boostText, sdkClass,
            note = formatDesc
        )
    }

    override fun getEventSpec(): Event {
        // The three ranges are contiguous: each starts where the previous one ends (0–33, 33–52,
        // 52–69).
        return Event(
            "",
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 222),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69)
        )
    }

    /**
     * Adds 12 to the list from super in place and returns that same list object, not a copy.
     */
    override fun getExtraIds(): List<Int> {
        return with(super.getExtraIds()) {
            (this as MutableList<Int>).addAll(
                listOf(
                    12,
                )
            )

            return@with this
        }
    }

    override fun getModeIds(): List<Int> {

        return if (ScenesManager.getInstance().isMultiLanding) {
            // Drops the first scene item; an empty item list yields an empty result.
            getSceneItems().toList().drop(1)
        } else {
            super.getModeIds()
        }
    }


    override fun showScene(
        activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().isMultiLanding) {
            FragmentReplacer.instance.showFragment(
                activity.supportFragmentManager,
                LandingReportFragment(),
                container.id,
                ""
            )
        } else {
            FragmentReplacer.instance.showFragment(
                activity.supportFragmentManager,
                LandingHeaderReportFragment(),
                container.id,
                ""
            )
        }
    }


    override fun showLandingHeader(
        activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().isMultiLanding) {
            FragmentReplacer.instance.showFragment(
                activity.supportFragmentManager,
                LandingHeaderReportFragment(),
                container.id,
                ""
            )
        } else {
            // In single-landing mode showScene already shows the header fragment in the content
            // container, so the header uses the default.
            super.showLandingHeader(activity, container, style)
        }
    }

    /**
     * 网络检测
     */
    override fun showNetworkTest(
        activity: FragmentActivity, container: ViewGroup, resultCallback: ResultCallback<Boolean>
    ) {
        NetworkTestFragment().run {
            // The callback is assigned before the fragment is shown, so it is already set when the
            // fragment is attached.
            this.resultCallback = resultCallback
            FragmentReplacer.instance.showFragment(
                activity.supportFragmentManager, this, container.id, ""
            )
        }
    }
}
