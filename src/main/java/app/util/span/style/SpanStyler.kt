package app.util.span.style

/** Style spans: [app.common.ui.text.SpanUtils]. */
typealias SpanStyler = app.common.ui.text.SpanUtils
