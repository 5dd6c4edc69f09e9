package app.game.module.common.network

/** The network state under the name the game pages give it. */
typealias NetworkState = com.mc.cpyr.lib_common.network.NetworkState
