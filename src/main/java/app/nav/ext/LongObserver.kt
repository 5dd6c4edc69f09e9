/*
 * Asks the helper to prepare the SDK on every emission, null included, without reading the value.
 */
package app.nav.ext

import androidx.lifecycle.Observer
import app.security.strings.StringDecoder

/**
 * 每次收到新值时准备SDK。
 */
class LongObserver<T : Any>(val helper: SdkPrepareHelper) : Observer<Long?> {
    override fun onChanged(value: Long?) {
        helper.prepareSdk(StringDecoder.decode(byteArrayOf(), 217))
    }

}
