package com.vellafen.sceneslib.manager.network

/** Connection state of the active network, as the network-state receiver reports it. */
enum class NetworkState {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    ERROR_AUTHENTICATING
}
