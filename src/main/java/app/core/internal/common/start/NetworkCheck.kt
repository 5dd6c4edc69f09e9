/*
 * Reports whether any network interface that is up has a name starting with tun or ppp. A null
 * interface list or any exception gives false.
 */
package app.core.internal.common.start

import java.net.NetworkInterface

/**
 * 网络检查：是否有处于连接状态的隧道接口（VPN/代理：tun、ppp）
 */
object NetworkCheck {

    @JvmStatic
    fun hasUpInterface(): Boolean = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
    } catch (e: Exception) {
        false
    }
}
