package com.vellafen.sceneslib.manager.network

/** The current connection: its type, name (Wi-Fi SSID or mobile generation), IP, link speed, MAC and signal level. */
class ConnectInfo(
    val networkType: NetworkType,
    val name: String,
    val ip: String,
    val speed: String,
    val mac: String?,
    val strength: Int
) {
    /** A Wi-Fi connection read straight from the WifiManager: SSID, link speed (Mbps), IP, bare SSID and BSSID. */
    constructor(name: String, speed: Int, ip: String, wifiName: String, wifiId: String) :
            this(NetworkType.WIFI, wifiName.ifEmpty { name }, ip, speed.toString(), wifiId, 0)

    enum class NetworkType {
        WIFI,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        MOBILE_5G,
        UNKNOWN,
        NOT_CONNECTED
    }
}
