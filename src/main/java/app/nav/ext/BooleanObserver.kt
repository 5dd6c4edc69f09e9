/*
 * Watches a nullable request context and asks the helper to prepare the SDK each time a non-null
 * value arrives.
 */
package app.nav.ext

import androidx.lifecycle.Observer
import app.media.track.AdRequestContext
import app.security.strings.StringDecoder

/**
 * 当前请求上下文有值时准备SDK。
 */
class BooleanObserver<T : Any>(val helper: SdkPrepareHelper) : Observer<AdRequestContext?> {
    override fun onChanged(value: AdRequestContext?) {
        // Null emissions are ignored and no preparation is attempted.
        if (value == null) return
        helper.prepareSdk(StringDecoder.decode(byteArrayOf(), 91))
    }

}
