/*
 * Returns the Wi-Fi manager's latest scan results, or null when reading them throws an exception.
 */
package app.scenes.network.impl

import android.net.wifi.ScanResult
import app.core.android.helpers.WifiUtil

object ScanResultCollector {

    /**
     * get scan results list
     */
    fun collect(): List<ScanResult>? {
        return try {
            WifiUtil.wifiManager.scanResults
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
