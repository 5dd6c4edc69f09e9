/*
 * Groups observer callbacks: a result observer gets a value or an error, and a screen observer
 * adds loading, empty, retry, dismiss, message and title callbacks.
 */
package app.ads.network

import app.ads.settings.ResponseInfo
import app.internal.support.StringDecoder

interface EventContracts {
    interface ResultObserver {
        fun onNext(result: Any?)
        fun onError(error: Any?)
    }

    /** Extends [ResultObserver] with further callbacks. */
    interface ScreenObserver : ResultObserver {
        fun onLoading()
        fun onEmpty()
        fun onRetry()
        fun onDismiss()
        fun onMessage(message: String)
        fun onTitle(title: String)
    }

    companion object defaults {
        val logger: ResponseInfo = ResponseInfo().apply { setName(StringDecoder.decode(byteArrayOf(), 10)) }
    }
}
