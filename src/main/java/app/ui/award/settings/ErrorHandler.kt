/*
 * RxJava error consumer that logs the failure message through its owner's errorLogger. The value
 * it receives must be a Throwable.
 */
package app.ui.award.settings

import app.core.text.codec.bytes.ByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ErrorHandler<T : Any> (
    val owner: AwardSettings
) : Consumer<T> {

    override fun accept(t: T) {
        owner.errorLogger.error(
            ByteStringDecoder.decode(
                byteArrayOf(),
                163
            ) + (t as Throwable).message
        )
    }


}
