/*
 * Reads Wi-Fi data from the system WifiManager on the IO dispatcher and turns it into the app's
 * own models. fetchToolList turns the latest scan results into SceneConfig entries, one per named
 * network, strongest first. fetchConnectInfo describes the current connection as a ConnectInfo.
 * Both methods first touch NetworkManager.instance and write a log line before reading anything,
 * and no state is shared between calls.
 */
package app.scenes.network.impl

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.guard.text.codec.impl.StringDecoder
import app.context.getAppContext
import app.tools.service.repository.NetworkRepository
import app.network.state.SceneConfig
import app.network.state.NetworkManager
import app.auth.flow.DebugLog
import cipher.text.ByteStringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkDataImp : NetworkRepository {

    override suspend fun fetchToolList(): List<SceneConfig>? {
        // Creates the shared manager on first use.
        NetworkManager.instance
        val tag = ByteStringDecoder.decode(
            byteArrayOf(),
            132
        )
        DebugLog.logInfo(
            tag,
            ByteStringDecoder.decode(
                byteArrayOf(),
                120
            )
        )
        // Returns null when the Wi-Fi service is not a WifiManager or gives no scan results; an
        // empty scan still yields an empty list.
        val scanResults: List<ScanResult> =
            withContext(Dispatchers.IO) {
                (getAppContext().applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.scanResults
            } ?: return null

        val list: MutableList<SceneConfig> = mutableListOf()
        // Holds every SSID seen so far during filtering; it is local, so each call starts fresh.
        val ssids = LinkedHashSet<String>()

        // Sorting before filtering keeps the first, strongest result of each SSID: for two Home
        // entries at -40 and -70 dBm, -40 comes first and is kept, then -70 is found in ssids and
        // dropped; results with a null or empty SSID are always dropped.
        for (result in scanResults.sortedWith(SignalLevelComparator())
            .filter { result ->
                val hasEmptySSID =
                    !result.SSID.isNullOrEmpty() && ssids.contains(result.SSID)
                ssids.add(result.SSID)
                result.SSID?.isNotEmpty() == true && !hasEmptySSID
            }) {
            val networkName: String = result.SSID
            val macAddress: String = result.BSSID
            val signalStrength = result.level
            val encryptionType: String = result.capabilities
            // Every entry starts with enabled and visible set to false, and the raw capabilities
            // string is passed as the encryption type.
            val config = SceneConfig(
                networkName,
                macAddress,
                signalStrength,
                enabled = false,
                visible = false,
                encryptionType
            )
            list.add(config)
        }
        return list
    }


    override suspend fun fetchConnectInfo(): ConnectInfo {
        // Creates the shared manager on first use.
        NetworkManager.instance
        val loggerTag = ByteStringDecoder.decode(
            byteArrayOf(),
            197
        )
        DebugLog.logInfo(
            loggerTag,
            StringDecoder.decode(
                byteArrayOf(),
                170
            )
        )

        var name = ""
        var speed = 0
        var ip = ""
        var wifiName = ""
        var wifiId = ""
        return withContext(Dispatchers.IO) {
            val wifiManager = getAppContext().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            name = info.ssid.orEmpty()
            speed = info.linkSpeed
            // ipAddress holds the IPv4 octets lowest byte first, so 0x0100A8C0 becomes
            // 192.168.0.1.
            ip = info.ipAddress.let {
                "${it and 0xff}.${it shr 8 and 0xff}.${it shr 16 and 0xff}.${it shr 24 and 0xff}"
            }
            // The platform usually returns ssid in quotes; name keeps the raw value while wifiName
            // strips one surrounding pair of quotes, so a quoted Home becomes Home.
            wifiName = info.ssid.orEmpty().removeSurrounding("\"")
            wifiId = info.bssid.orEmpty()
            ConnectInfo(name, speed, ip, wifiName, wifiId)
        }
    }
}
