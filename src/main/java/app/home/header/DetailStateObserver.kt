/*
 * Handles each value from an observed stream by casting it to Command, storing it and its type
 * code on the fragment, then updating the header by type. Codes 100 and 101 restyle the binding's
 * views directly and attach a rotation animator to the icon, while 105 and 102 hand the countdown
 * to fragment methods. Any other code resets the views.
 */
package app.home.header

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import app.base.res.util.drawable.lookup.DrawableLookup
import app.common.text.codec.bytes.StringDecoder
import app.common.view.util.VisibilityHelper
import app.base.util.CountdownFormatter
import net.qiandroiddk.rufctssonar.R.drawable as Drawables
import app.main.home.ui.databinding.FragmentHomeHeaderBinding
import app.storage.util.ScopeHelper
import app.media.track.Command
import app.ui.animation.createRotationAnimator
import androidx.lifecycle.Observer
import support.text.TextDecoder
import app.common.ui.text.SpanUtils as TextStyles

/**
 * T is generic, but onChanged casts every value to Command, so observing any other type throws
 * ClassCastException.
 */
class DetailStateObserver<T>(val fragment: HomeHeaderFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val command = t as Command
        // homeData and currentState are set before the dispatch, so fragment methods called below
        // see this command.
        fragment.homeData = command
        fragment.currentState = command.type

        when (command.type) {
            105 -> fragment.applyHomeData(command.countdown)

            100, 101 -> {
                // countdown can be null; both badge and time then format 0L instead.
                val s4 = command.countdown
                val binding = fragment.mBinding as FragmentHomeHeaderBinding
                binding.run {
                    VisibilityHelper.applyVisibility(byteArrayOf(), 160, title, 0)
                    road.visibility = View.GONE
                    VisibilityHelper.changeVisibility(byteArrayOf(), 133, show3D, 8)
                    dividerLine.visibility = View.GONE
                    title.text = TextDecoder.decode(byteArrayOf(), 175)
                    subtitle.text = StringDecoder.decode(byteArrayOf(), 122)
                    VisibilityHelper.changeVisibility(byteArrayOf(), 124, announcement, 4)
                    VisibilityHelper.changeVisibility(byteArrayOf(), 70, rank, 0)
                    rank.text = StringDecoder.decode(byteArrayOf(), 105)
                    VisibilityHelper.changeVisibility(byteArrayOf(), 84, subtitle, 0)

                    badge.text = CountdownFormatter.formatSize(s4?.remaining() ?: 0L)
                    time.text = CountdownFormatter.formatUnit(s4?.remaining() ?: 0L)
                    // The same decoded string colours all five text views; Color.parseColor throws
                    // IllegalArgumentException if it is not a colour string the method accepts.
                    var mainColor = StringDecoder.decode(byteArrayOf(), 88)
                    TextStyles.setTextColor(rank, Color.parseColor(mainColor))
                    TextStyles.setTextColor(title, Color.parseColor(mainColor))
                    TextStyles.setTextColor(badge, Color.parseColor(mainColor))
                    TextStyles.setTextColor(time, Color.parseColor(mainColor))
                    TextStyles.setTextColor(subtitle, Color.parseColor(mainColor))
                    layoutContainer.background = DrawableLookup.getDrawable(Drawables.img_home_clear_blue)
                    iconImage.background = DrawableLookup.getDrawable(Drawables.img_home_clear_blue_centre)
                    VisibilityHelper.applyVisibility(byteArrayOf(), 248, badge, 0)
                    time.visibility = View.VISIBLE
                    // The view lifecycle, not the fragment's own, is passed with 2000L, and the
                    // returned animator is kept in fragment.animator.
                    val lifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
                    fragment.animator = createRotationAnimator(iconImage, lifecycle, 2000L)
                }
            }

            // This branch runs inside ScopeHelper.launch, so it may finish after onChanged
            // returns; isEventValid chooses between countdown with playlist info and the idle
            // state.
            102 -> ScopeHelper.launch {
                if (command.isEventValid) {
                    fragment.applyS1S2Info(command.countdown, command.playlistInfo)
                } else {
                    fragment.applyIdleState()
                }
            }

            else -> fragment.resetViews()
        }
    }
}
