/*
 * Turns an AwardPair update into three styled text views: the question number from the pair's
 * second item, the remaining count from limit minus hours in its first item, and a label from five
 * minus seconds. Each number is appended to a builder seeded from its view. The first place that
 * number appears in the result then gets a color span and a style span, unless the parsed color is
 * zero. The label count is also stored in fragment.remainingClicks.
 */
package app.phrase.observers

import android.graphics.Color
import android.text.SpannableString
import app.award.model.AwardPair
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/**
 * 背词数据观察者
 */
class PhraseCountObserver<T>(val fragment: PhraseFragment): Observer<T> {

    /**
     * 刷新数据
     * 刷新题目序号、剩余次数和标签文字，并为其中的数字设置颜色和样式
     */
    override fun onChanged(value: T) {
        // Any value that is not an AwardPair throws ClassCastException here.
        val data = value as AwardPair
        val catalog = data.second
        val index = catalog.index
        val indexString = index.toString()
        val countView = fragment.binding.countView
        // The builder comes from countView, then gets another fragment, the index and the 题
        // suffix, so index 12 makes the string end in "12题".
        val countString = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oo00OO(byteArrayOf(), 237, countView)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 175))
            .append(indexString)
            .append('题')
            .toString()
        // Only the number is highlighted; null entries would be skipped.
        val countFormat = arrayOf<String?>(indexString)
        val countColor = Color.parseColor(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 38)
        )
        val countText = SpannableString(countString)
        // A parsed color of 0 skips every span and leaves the plain text.
        if (countColor != 0) {
            for (part in countFormat) {
                if (part != null) {
                    // indexOf finds the first match, so the span covers the earliest place the
                    // digits appear. If they are missing, the loop stops and the text stays
                    // unstyled.
                    val start = countString.indexOf(part)
                    if (start < 0) {
                        break
                    }
                    o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.setColorSpan(
                        countColor, countText, start, part.length + start, 33
                    )
                    o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.setStyleSpan(
                        1, countText, start, part.length + start, 33
                    )
                }
            }
        }
        countView.text = countText
        val phraseRsp = data.first
        val totalClicks = phraseRsp.limit
        val clickCount = phraseRsp.hours
        // Clamped at zero: limit 10 and hours 3 give 7, while limit 3 and hours 5 give 0.
        val remainingClicks = if (totalClicks>clickCount){
            totalClicks-clickCount
        }else{
            0
        }
        val remainingClicksString = remainingClicks.toString()
        val remainingView = fragment.binding.remainingView
        val remainingString = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0OoO0(byteArrayOf(), 99, remainingView)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 171))
            .append(remainingClicksString)
            .append('次')
            .toString()
        val remainingFormat = arrayOf<String?>(remainingClicksString)
        val remainingColor = Color.parseColor(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 100)
        )
        val remainingText = SpannableString(remainingString)
        if (remainingColor != 0) {
            for (part in remainingFormat) {
                if (part != null) {
                    val start = remainingString.indexOf(part)
                    if (start < 0) {
                        break
                    }
                    o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.setColorSpan(
                        remainingColor, remainingText, start, part.length + start, 33
                    )
                    o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.setStyleSpan(
                        1, remainingText, start, part.length + start, 33
                    )
                }
            }
        }
        remainingView.text = remainingText
        val clicks = phraseRsp.seconds
        // Not clamped: seconds 2 gives 3, and seconds 6 gives -1, which the fragment stores as is.
        val remaining = 5-clicks
        fragment.remainingClicks = remaining
        // Zero or less shows a fixed label with no number; otherwise the number goes into the
        // builder and is highlighted like the views above.
        if (remaining<=0) {
            fragment.binding.labelView.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 13)
        }else{
            val getString = remaining.toString()
            val labelView = fragment.binding.labelView
            val labelBuilder = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0OoO0(byteArrayOf(), 224, labelView)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 133, labelBuilder, getString)
            val labelString = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 111, labelBuilder)
            val labelFormat = arrayOf<String?>(getString)
            val labelColor = Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 206))
            val labelText = SpannableString(labelString)
            if (labelColor != 0) {
                for (part in labelFormat) {
                    if (part != null) {
                        val start = labelString.indexOf(part)
                        if (start < 0) {
                            break
                        }
                        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.setColorSpan(
                            labelColor, labelText, start, part.length + start, 33
                        )
                        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.setStyleSpan(
                            1, labelText, start, part.length + start, 33
                        )
                    }
                }
            }
            labelView.text = labelText
        }
    }
}
