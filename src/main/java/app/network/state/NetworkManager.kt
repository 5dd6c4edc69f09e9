/*
 * A lazy singleton whose LiveData fields are set with postValue, so they may be updated from any
 * thread while observers receive them on the main thread. Each state update, connect or reset
 * re-collects the connection info.
 */
package app.network.state

import androidx.lifecycle.MutableLiveData
import app.scenes.network.impl.ConnectInfoCollector
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState

/** Holds what the network-state receiver learns: the connection state, the Wi-Fi state and the current connection. */
class NetworkManager private constructor() {

    companion object {
        val instance: NetworkManager
            /**
             * Named instanceValue on the JVM so its getter does not clash with getInstance().
             */
            @JvmName("instanceValue") get() = holder

        private val holder by lazy { NetworkManager() }

        @JvmStatic
        fun getInstance(): NetworkManager = instance
    }

    /**
     * Lets Kotlin callers write NetworkManager.instance() and get the same object.
     */
    operator fun invoke(): NetworkManager = this

    val state = MutableLiveData<NetworkStateRecord>()

    val connectInfo = MutableLiveData<ConnectInfo>()

    val connectInfoHolder = ConnectInfoHolder()

    val stateHandler = StateHandler()

    fun refresh() {
        connectInfo.postValue(connectInfoHolder.getConnectInfo())
    }

    fun onConnected() {
        refresh()
    }

    fun updateState(state: NetworkState, wifi: Boolean, code: Int, message: String) {
        // postValue keeps only the latest value if several are posted before the main thread runs.
        this.state.postValue(NetworkStateRecord(state, wifi, code, message))
        refresh()
    }

    fun reset() {
        refresh()
    }

    class ConnectInfoHolder {
        fun getConnectInfo(): ConnectInfo = ConnectInfoCollector.collect()
    }

    class StateHandler {
        val wifiState = MutableLiveData<WifiState>()

        fun handleState(state: WifiState) {
            wifiState.postValue(state)
        }
    }
}
