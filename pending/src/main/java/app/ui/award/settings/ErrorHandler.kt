package app.ui.award.settings

import app.core.text.codec.bytes.ByteStringDecoder
import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.oO00ooOo

class ErrorHandler<T> (
    val owner: AwardSettings
) : oO00ooOo<T> {

    override fun accept(t: T) {
        owner.errorLogger.error(
            ByteStringDecoder.decode(
                byteArrayOf(),
                163
            ) + (t as Throwable).message
        )
    }


}
