/*
 * Immutable record pairing a NetworkState with reachability, a retry count and a tag.
 */
package app.network.state

import com.vellafen.sceneslib.manager.network.NetworkState

data class NetworkStateRecord(
    val state: NetworkState,
    val reachable: Boolean,
    val retryCount: Int,
    val tag: String
)
