/*
 * Turns system broadcasts into updates on the NetworkManager singleton. onReceive compares the
 * intent action with four strings built at runtime and reads that action's extra. An int Wi-Fi
 * state goes to handleWifiState, which hands a WifiState to the manager's stateHandler. A
 * NetworkInfo goes to handleNetworkInfo, which calls updateState. An error code is reported
 * straight to updateState, and one action resets the manager.
 */
package app.network.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.crash.AppLogger
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 监听Wifi连接状态和系统的网络改变
 */
class NetworkStateReceiver : BroadcastReceiver() {

    /**
     * Maps NetworkInfo.state onto NetworkState. SUSPENDED, UNKNOWN and any other value leave the
     * default UNKNOWN. Only CONNECTED also calls onConnected, and that call runs before
     * updateState.
     */
    fun handleNetworkInfo(networkInfo: NetworkInfo) {
        var state: NetworkState = NetworkState.UNKNOWN
        // When state is null the mapping is skipped. updateState is still called, carrying
        // UNKNOWN.
        if (null != networkInfo.state) {
            when (networkInfo.state) {
                NetworkInfo.State.CONNECTED -> {
                    NetworkManager.instance().onConnected()
                    state = NetworkState.CONNECTED
                }
                NetworkInfo.State.CONNECTING -> state = NetworkState.CONNECTING
                NetworkInfo.State.SUSPENDED -> {
                }
                NetworkInfo.State.DISCONNECTED -> state = NetworkState.DISCONNECTED
                NetworkInfo.State.DISCONNECTING -> state = NetworkState.DISCONNECTING
                NetworkInfo.State.UNKNOWN -> {
                }
                else -> {
                }
            }
        }
        val manager: NetworkManager = NetworkManager.instance()
        // True only for TYPE_WIFI. For example, a CONNECTED mobile network is reported as
        // CONNECTED with registered false. Error code 0 and an empty message go with every call
        // from this method.
        val registered: Boolean = networkInfo.type == ConnectivityManager.TYPE_WIFI
        manager.updateState(state, registered, 0, "")
    }

    /**
     * Each of the four known WifiManager states maps to the matching WifiState after a log line.
     * Any other value becomes TYPE_WIFI_UNKNOWN, including the WIFI_STATE_UNKNOWN default supplied
     * by onReceive. The result goes through stateHandler rather than updateState, so no
     * NetworkState is changed here.
     */
    fun handleWifiState(wifiState: Int) {
        val state: WifiState
        when (wifiState) {
            WifiManager.WIFI_STATE_DISABLED -> {
                AppLogger.logInfo(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 166),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 49))
                state = WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_DISABLING -> {
                AppLogger.logInfo(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 174),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 13))
                state = WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_ENABLED -> {
                AppLogger.logInfo(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 200),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 129))
                state = WifiState.TYPE_WIFI_ENABLED
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 40),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 21))
                state = WifiState.TYPE_WIFI_ENABLING
            }
            else -> {
                AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 92),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 133))
                state = WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        val stateHandler = NetworkManager.instance().stateHandler
        stateHandler.handleState(state)
    }

    /**
     * A null intent or a null action does nothing. Otherwise the action is logged before dispatch.
     * An action that matches none of the four strings reaches the empty else branch and changes
     * nothing.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val action: String? = intent.action
        action?.let {
            AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 124),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 41) + action)
            when (it) {
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 143) -> {
                    // If the extra is absent, WIFI_STATE_UNKNOWN is used, so handleWifiState ends
                    // with TYPE_WIFI_UNKNOWN.
                    val wifiExtra: Int = intent.getIntExtra(
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 103),
                        WifiManager.WIFI_STATE_UNKNOWN)
                    AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 200),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 204) + wifiExtra)
                    handleWifiState(wifiExtra)
                }
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 101) -> {
                    // A missing NetworkInfo extra returns from onReceive at once, so the manager
                    // is not updated.
                    val networkExtra: NetworkInfo = (intent.getParcelableExtra<NetworkInfo>(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 43)))?:return
                    AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 60),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 252) + networkExtra.state
                            + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 47) + networkExtra.type)
                    handleNetworkInfo(networkExtra)
                }
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 130) -> {
                    // -1 marks a missing extra. In that case the method returns before any log
                    // line or state update.
                    val errorExtra: Int = intent.getIntExtra(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 116), -1)
                    if (-1 == errorExtra) {
                        return
                    }
                    val errorMsg: String
                    // The two branches differ only in the message and the log text.
                    if (WifiManager.ERROR_AUTHENTICATING == errorExtra) {
                        errorMsg = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 53)
                        AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 90),
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 133))
                    } else {
                        errorMsg = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 194)
                        AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 187),
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 172) + errorExtra)
                    }
                    // Both branches report ERROR_AUTHENTICATING with registered set to true. The
                    // raw error code is passed through, so a caller can tell an authentication
                    // failure from other codes.
                    NetworkManager.instance()
                        .updateState(NetworkState.ERROR_AUTHENTICATING, true, errorExtra, errorMsg)
                }
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 26) -> {
                    AppLogger.logInfo(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 223),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 93))
                    val manager: NetworkManager = NetworkManager.instance()
                    // Unlike the other branches, this one builds no state value and leaves
                    // everything to reset.
                    manager.reset()
                }
                else -> {
                }
            }
        }
    }

    companion object {
        @JvmField
        val registered: AtomicBoolean = AtomicBoolean(false)

        init {
            // decoded when the class loads; the result is not kept
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 100)
        }
    }
}
