/*
 * Builds a ConnectInfo snapshot of the current connection. collect first checks whether any
 * network is available and, if so, whether the active transport is Wi-Fi; otherwise it reads the
 * telephony network type to pick a mobile generation. A second branch on that type then fills the
 * Wi-Fi details, or puts a fixed decoded label into ssid for the other types. Fields that a branch
 * does not set keep their empty-string or zero defaults.
 */
package app.scenes.network.impl

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import app.auth.flow.ByteStringDecoder
import app.auth.flow.NetworkUtils
import app.context.appContext
import app.core.android.helpers.NetworkHelper
import app.core.android.helpers.WifiUtil
import app.text.append.AppendDecoder
import app.text.codec.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo.NetworkType

object ConnectInfoCollector {

    @SuppressLint("HardwareIds")
    fun collect(): ConnectInfo {
        val networkType: NetworkType
        var ssid = ""
        var strength = 0
        var ip = ""
        var safeSpeed = ""
        var mac: String? = ""
        if (NetworkHelper.isNetworkAvailable()) {
            // On API 29 and above the capabilities of the active network decide; older releases
            // use NetworkInfo, which must also report isConnected. A null network or any exception
            // counts as not Wi-Fi, so the telephony branch runs.
            val type = try {
                val connectivityManager = NetworkHelper.connectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                } else {
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    activeNetwork?.run {
                        isConnected && this.type == ConnectivityManager.TYPE_WIFI
                    } ?: false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            networkType = if (type) {
                NetworkType.WIFI
            } else {
                val tm = appContext.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 243)) as TelephonyManager
                // Radio types are grouped by generation; any type not listed here, including the
                // unknown type, maps to UNKNOWN.
                when (tm.networkType) {
                    NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN, -> NetworkType.MOBILE_2G

                    NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP ,-> NetworkType.MOBILE_3G

                    NETWORK_TYPE_LTE -> NetworkType.MOBILE_4G
                    NETWORK_TYPE_NR -> NetworkType.MOBILE_5G
                    else -> NetworkType.UNKNOWN
                }
            }
        } else {
            networkType = NetworkType.NOT_CONNECTED
        }
        when (networkType) {
            NetworkType.WIFI -> {
                // If reading the connection info throws, wifiInfo is null and every Wi-Fi field
                // keeps its default.
                val wifiInfo = try {
                    WifiUtil.wifiManager.connectionInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                wifiInfo?.run {
                    // A named SSID comes back wrapped in double quotes, which are stripped, so
                    // "Home" becomes Home; a null SSID becomes an empty string.
                    ssid = this.ssid?.let {
                        if (it.startsWith("\"") && it.endsWith("\"")) {
                            it.substring(1, it.length - 1)
                        } else it
                    } ?: ""
                    // One specific decoded SSID value is swapped for a different decoded label.
                    if (ssid == StringDecoder.decode(byteArrayOf(), 151)) ssid = ByteStringDecoder.decode(byteArrayOf(), 5)
                    // Maps the RSSI onto five buckets, giving a strength from 0 to 4.
                    strength = WifiManager.calculateSignalLevel(this.rssi, 5)
                    // ipAddress holds the IPv4 address with its first octet in the lowest byte, so
                    // each shift takes the next octet: 0x0100A8C0 gives 192, 168, 0 and 1, joined
                    // by the decoded separators.
                    val i = this.ipAddress
                    ip = "${i and 0xFF}" + StringDecoder.decode(byteArrayOf(), 4) + "${i shr 8 and 0xFF}" + ByteStringDecoder.decode(byteArrayOf(), 24) + "${i shr 16 and 0xFF}" + ByteStringDecoder.decode(byteArrayOf(), 18) + "${i shr 24 and 0xFF}"
                    // The link speed number is passed in a StringBuilder to AppendDecoder, and the
                    // returned text becomes safeSpeed.
                    safeSpeed = AppendDecoder.appendDecoded(byteArrayOf(), 179, StringBuilder().append(this.linkSpeed))
                    // The MAC from NetworkUtils is used first; the WifiInfo value is used only
                    // when that one is null.
                    mac = NetworkUtils.macAddress ?: this.macAddress
                }
            }
            // Mobile connections have no SSID, so ssid carries a decoded label for each type; the
            // else branch for UNKNOWN passes the same argument as 2G.
            NetworkType.MOBILE_2G -> {
                ssid = ByteStringDecoder.decode(byteArrayOf(), 128)
            }
            NetworkType.MOBILE_3G -> {
                ssid = ByteStringDecoder.decode(byteArrayOf(), 61)
            }
            NetworkType.MOBILE_4G -> {
                ssid = ByteStringDecoder.decode(byteArrayOf(), 211)
            }
            NetworkType.MOBILE_5G -> {
                ssid = ByteStringDecoder.decode(byteArrayOf(), 74)
            }
            NetworkType.NOT_CONNECTED -> ssid = ByteStringDecoder.decode(byteArrayOf(), 49)
            else ->{
                ssid = ByteStringDecoder.decode(byteArrayOf(), 128)
            }
        }

        // ip, safeSpeed, strength and mac are only set for Wi-Fi, so mobile and offline results
        // keep their defaults.
        return ConnectInfo(networkType, ssid, ip, safeSpeed, mac, strength)
    }
}
