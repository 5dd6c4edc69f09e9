/*
 * Feeds NetworkStateReceiver two NetworkInfo objects built with ShadowNetworkInfo and reads
 * NetworkManager's state after each one. A connected Wi-Fi network must give CONNECTED with
 * reachable true, and a disconnected mobile network must then give DISCONNECTED with reachable
 * false.
 */
package app.network.state

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.vellafen.sceneslib.manager.network.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The receiver turns a network broadcast into the state the scenes read: which state, and whether it is Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {

    @Test
    fun aConnectedWifiIsRecordedAsConnectedOverWifi() {
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        NetworkStateReceiver().handleNetworkInfo(wifi)
        // Idling the main looper first lets any posted update reach the state before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val record = NetworkManager.getInstance().state.value!!
        assertEquals(NetworkState.CONNECTED, record.state)
        assertEquals(true, record.reachable)

        val mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED)
        // A new receiver instance handles the second broadcast, so the second check reads the
        // shared NetworkManager state, not anything held by a receiver.
        NetworkStateReceiver().handleNetworkInfo(mobile)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetworkState.DISCONNECTED, NetworkManager.getInstance().state.value!!.state)
        assertEquals(false, NetworkManager.getInstance().state.value!!.reachable)
    }
}
