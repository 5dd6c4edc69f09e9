/*
 * Callback given to SourceRouter.loadSource; it passes a decoded string to EventLogger.d for a
 * Source with ordinal 1 or 6 and ignores every other Source.
 */
package app.dialog.vest

import app.core.internal.common.EventLogger
import app.support.strings.StringDecoder
import com.mc.cpyr.lib_common.utils.Source

/**
 * 按来源记录事件。
 */
object SourceActionHandler : (Source) -> Unit {

    override fun invoke(source: Source) {
        when (source.ordinal) {
            1 -> {
                EventLogger.d(StringDecoder.decode(byteArrayOf(), 90))
            }
            6 -> {
                EventLogger.d(StringDecoder.decode(byteArrayOf(), 168))
            }
            else -> {
            }
        }
    }
}
