/*
 * Reports whether the device has a usable active network. It checks NetworkCapabilities on Android
 * Q and later and the deprecated NetworkInfo on earlier versions. Any exception, including a
 * failed service lookup, gives false. Both the property and the function fetch the
 * ConnectivityManager from the app context again on every call.
 */
package app.core.android.helpers

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.context.getAppContext
import app.util.text.codec.strings.StringDecoder
import shared.strings.ByteStringDecoder

object NetworkHelper {

    fun isNetworkAvailable(): Boolean {
        return try {
            val manager = connectivityManager()
            // On Q and later, only cellular, Wi-Fi or Ethernet transports count. No active
            // network, or one with none of these transports, returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                @Suppress("DEPRECATION")
                manager.activeNetworkInfo?.isConnected ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    val connectivityManager: ConnectivityManager
        get() = connectivityManager()

    /**
     * Throws NullPointerException when the system service is absent, and ClassCastException if the
     * returned service is not a ConnectivityManager.
     */
    fun connectivityManager(): ConnectivityManager =
        (getAppContext()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 55))
            ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 45))) as ConnectivityManager
}
