package app.spans

/** Colour and style spans: [app.common.ui.text.SpanUtils]. */
typealias SpanHelper = app.common.ui.text.SpanUtils
