/*
 * Exposes the WifiManager system service, fetched from the application context each time the
 * property is read.
 */
package app.core.android.helpers

import android.net.wifi.WifiManager
import app.context.getAppContext
import app.util.text.codec.strings.StringDecoder
import shared.strings.ByteStringDecoder

object WifiUtil {
    private val tag = ByteStringDecoder.decode(byteArrayOf(), 45)

    val wifiManager: WifiManager
        get() {
            val context = getAppContext()
            // A missing service raises NullPointerException, and a service of another type makes
            // the cast below throw ClassCastException.
            val any =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), 180))
                    ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 132))
            return any as WifiManager
        }
}
