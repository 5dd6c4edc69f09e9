/*
 * Turns ad event callbacks into a single status lambda. Each overridden event writes one log line
 * under a shared logger tag, then passes one AdStatus value to the callback given at construction.
 * The wrapper keeps no state, so the callback gets a status every time the base class fires an
 * event.
 */
package ad.fullscreen.loader

import app.base.log.LogFacade
import app.guard.strings.codec.runtime.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import platform.strings.TextDecoder

class AdCallbackWrapper(private val callback: (AdStatus) -> Unit) : EventStub() {

    override fun onLoadStart() {
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 186))
            .log(StringDecoder.decode(byteArrayOf(), 89))
        callback(AdStatus.LOAD_END)
    }

    override fun onShow() {
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 186))
            .log(StringDecoder.decode(byteArrayOf(), 62))
        callback.invoke(AdStatus.NORMAL)
    }

    override fun onLoadFailed() {
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 186))
            .log(TextDecoder.decode(byteArrayOf(), 228))
        callback.invoke(AdStatus.REWARD)
    }

    override fun onClick() {
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 186))
            .log(TextDecoder.decode(byteArrayOf(), 134))
        callback.invoke(AdStatus.CLICK)
    }

    override fun onClose() {
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 186))
            .log(StringDecoder.decode(byteArrayOf(), 23))
        callback.invoke(AdStatus.CLOSE)
    }

    /**
     * The error detail only goes into the log message, joined by string concatenation, so a null
     * info shows up as the text "null". The callback gets the ERROR status without the detail.
     */
    override fun onError(info: String?) {
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 186))
            .log(TextDecoder.decode(byteArrayOf(), 35) + info)
        callback.invoke(AdStatus.ERROR)
    }

    override fun onLoadSuccess() {
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 186))
            .log(TextDecoder.decode(byteArrayOf(), 11))
        callback.invoke(AdStatus.LOAD_SUCCESS)
    }
}
