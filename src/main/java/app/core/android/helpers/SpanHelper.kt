/*
 * Builds a SpannableString in which given keywords get an absolute text size in dp. Keywords are
 * matched in array order, and an unmatched keyword stops the work early.
 */
package app.core.android.helpers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.util.span.style.SpanStyler

object SpanHelper {

    /**
     * Sets the text size of the first occurrence of each keyword; stops at the first keyword not found.
     */
    fun highlightKeywords(text: String, keywords: Array<String?>, size: Int): SpannableString {
        val keywordsClone = keywords.clone()
        val spannableString: SpannableString = SpannableString(text)
        // A size of zero or less returns the text with no spans.
        if (size > 0) {
            // Null entries are skipped, but a keyword missing from text returns at once with the
            // spans set so far; keywords ["a", "x", "b"] in "abc" size only "a".
            for (keyword in keywordsClone) {
                if (keyword == null) continue
                // Only the first occurrence is styled; an empty keyword matches at 0 and gives a
                // zero-length span.
                val startIndex: Int = text.indexOf(keyword)
                if (startIndex < 0) return spannableString
                val endIndex: Int = startIndex + keyword.length
                // The true flag makes size count as dp rather than pixels.
                val span = AbsoluteSizeSpan(size, true)
                spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // With isHighlight false, this call adds no style.
                applyHighlight(spannableString, false, startIndex, startIndex + keyword.length)
            }
        }
        return spannableString
    }

    /**
     * Adds SpanStyler style 1 over start to end only when isHighlight is true.
     */
    fun applyHighlight(spannableString: SpannableString, isHighlight: Boolean, start: Int, end: Int) {
        if (isHighlight) {
            SpanStyler.applyStyle(1, spannableString, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
