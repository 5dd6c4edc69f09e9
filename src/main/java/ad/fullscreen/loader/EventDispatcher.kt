/*
 * Turns each ad result status into one call on the given EventListener, so a single listener gets
 * load, show, click, close and error events. Before it dispatches, it logs the status, reads the
 * result's value as an AdRequest and stores that request's error code in AdErrorHolder. This
 * happens for every non-null result, so the code is recorded even for statuses that call no
 * listener method.
 */
package ad.fullscreen.loader

import app.base.log.LogFacade
import app.media.track.ResultCallback
import ad.display.model.AdResult
import app.ad.config.AdRequest
import app.util.text.codec.strings.StringDecoder
import codec.bytes.ByteStringDecoder

/**
 * 事件分发回调
 */
class EventDispatcher<T>(
    val listener: EventListener,
) : ResultCallback<AdResult<T>> {

    override fun accept(adResult: AdResult<T>?) {
        // A null result throws NullPointerException here, so callers must pass a non-null
        // AdResult.
        val status = adResult!!.status

        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 32))
            .log(StringDecoder.decode(byteArrayOf(), 69) + status + "]")

        // The cast expects the value to be an AdRequest. Any other type throws ClassCastException
        // before the error code is stored or any listener is called.
        val request = adResult.value as AdRequest
        // 记录最近一次请求的错误码
        AdErrorHolder.lastErrorCode = request.errorCode

        // This is logged after the assignment, so it shows the value now held in AdErrorHolder.
        LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 32))
            .log(ByteStringDecoder.decode(byteArrayOf(), 78) + AdErrorHolder.lastErrorCode + "]")

        when (status) {
            AdStatus.LOADED -> {
                // 广告加载成功
                listener.onLoadSuccess()
            }

            // RENDERED reports success the same way as LOADED, so a listener cannot tell the two
            // apart.
            AdStatus.RENDERED -> {
                // 广告渲染成功
                listener.onLoadSuccess()
            }

            AdStatus.SHOWED -> {
                // 广告展示成功
                listener.onShow()
            }

            AdStatus.CLICKED -> {
                // 广告被点击
                listener.onClick()
            }

            AdStatus.FAILED -> {
                // 广告加载失败
                listener.onLoadFailed()
            }

            // NONE and any status not listed here call nothing; only the error code is recorded.
            AdStatus.NONE -> {
            }

            AdStatus.REQUESTED -> {
                // 广告正在加载
                listener.onLoadStart()
            }

            // onError gets a fixed decoded message, not the request's error code.
            AdStatus.ERROR -> {
                // 广告展示失败
                listener.onError(StringDecoder.decode(byteArrayOf(), 62))
            }

            AdStatus.CLOSED -> {
                // 广告关闭
                listener.onClose()
            }

            else -> {
            }
        }
    }
}
