/*
 * Formats a ConfigItem as host:port plus its name, adding its values when it has any.
 */
package app.proxy.client.core.props

import app.ads.settings.ConfigItem
import app.props.console.SelectorLabelLambda
import app.util.codec.text.bytes.StringCodec
import app.util.strings.build.support.HashUtils

val LiveValue = { e: ConfigItem ->
    val ws = e.values
    val st = if (ws.isNullOrEmpty()) {
        StringBuilder()
            .append(e.host)
            .append(':')
            .append(e.port)
            .append(StringCodec.decode(byteArrayOf(), 16))
            .append(e.name)
            .append("]")
            .toString()
    } else {
        val builder = StringBuilder()
            .append(e.host)
            .append(':')
            .append(e.port)
            .append(StringCodec.decode(byteArrayOf(), 231))
            .append(e.name)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 110))
        // In this branch values is non-empty; each value passes through
        // SelectorLabelLambda.FIRST_KIND before joining, and the result is closed with ')'.
        HashUtils.appendAndBuild(
            builder,
            e.values!!.joinToString(StringCodec.decode(byteArrayOf(), 44), transform = SelectorLabelLambda.FIRST_KIND),
            ')',
        )
    }
    st
}
