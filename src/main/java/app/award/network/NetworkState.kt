package app.award.network

/** The network state under the name the award dialogs give it. */
typealias NetworkState = com.mc.cpyr.lib_common.network.NetworkState
