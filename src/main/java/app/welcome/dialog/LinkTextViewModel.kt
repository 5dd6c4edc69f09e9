/*
 * Turns two fixed words of a text into clickable links. linkify copies the source and calls
 * applyClickSpan for each word, which attaches a LinkSpan wrapping a SpanClickAction. The span
 * draws in the theme's link color with an underline, and on click it runs the action, which logs
 * an event and opens a page.
 */
package app.welcome.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder as AppGlobals
import app.ui.base.binding.BaseViewModel
import app.common.base.lib.ui.theme.ThemeUtils
import app.main.router.PageRouter
import app.analytics.EventTracker

/**
 * A ViewModel that turns link words of a text into clickable spans.
 */
class LinkTextViewModel : BaseViewModel() {
    val titleText = MutableLiveData<CharSequence>()
    val bodyText = MutableLiveData<CharSequence>()

    /**
     * Links only the first match: for "Read the Terms" and the word "Terms", indexOf gives 9 and
     * the span covers 9 until 14; if the word is missing, the text stays unchanged.
     */
    fun applyClickSpan(ssb: SpannableStringBuilder,
                       word: String,
                       action: () -> Unit) {
        val idx = ssb.indexOf(word)
        if (idx != -1) {
            val linkSpan = LinkSpan(action)
            ssb.setSpan(linkSpan, idx, idx + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun applyClickSpan(source: CharSequence): CharSequence = linkify(source)

    /**
     * Spans go on a new builder, so the text passed in is left as it was.
     */
    fun linkify(source: CharSequence): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(source)
        applyClickSpan(ssb, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 20), SpanClickAction.TERMS_ACTION)
        applyClickSpan(ssb, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 228), SpanClickAction.PRIVACY_ACTION)
        return ssb
    }

    class LinkSpan(private val action: () -> Unit): ClickableSpan() {
        override fun onClick(widget: View) {
            // no highlight behind the clicked link
            (widget as? TextView)?.highlightColor = 0x000000
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color is looked up on every redraw rather than stored in the span.
            ds.color = ThemeUtils.getLinkColor(AppGlobals.baseAppComponent.context())
            ds.isUnderlineText = true
        }
    }

    /**
     * Because each constant implements the function type, it can be passed directly as a LinkSpan
     * action.
     */
    enum class SpanClickAction : () -> Unit {
        TERMS_ACTION {
            override fun invoke() {
                EventTracker.track(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 118))
                PageRouter.openTermsPage()
            }
        },
        PRIVACY_ACTION  {
            override fun invoke() {
                EventTracker.track(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 95))
                PageRouter.openPrivacyPage()
            }
        }
    }
}
