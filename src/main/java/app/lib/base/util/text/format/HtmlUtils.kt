package app.lib.base.util.text.format

import app.common.ui.text.SpanUtils

/** Colours the given keywords of a text. */
object HtmlUtils {
    fun fromHtml(text: String, keywords: Array<String>, color: Int): CharSequence = SpanUtils.highlight(text, keywords, color)
}
