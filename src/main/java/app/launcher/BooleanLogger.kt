/*
 * Logs every Boolean it receives through LogHelper under AppLogTag.DEFAULT, with the value
 * appended to a decoded text. BOOLEAN_LOGGER is one shared top-level instance.
 */
package app.launcher

import app.media.track.ResultCallback as Callback

import app.log.LogHelper
import app.log.fragment.AppLogTag
import app.text.TextDecoder
import strings.codec.StringCodec

val BOOLEAN_LOGGER = BooleanLogger<Boolean>()

/**
 * 布尔状态观察者（仅记录日志）
 *
 * 每次回调都会输出一条日志，不触发任何业务操作。
 */
class BooleanLogger<T> : Callback<Boolean> {
    override fun accept(shown: Boolean) {
        LogHelper.log(
            AppLogTag.DEFAULT,
            StringCodec.decode(byteArrayOf(), 180),
            TextDecoder.decode(byteArrayOf(), 125) + shown
        )
    }
}
