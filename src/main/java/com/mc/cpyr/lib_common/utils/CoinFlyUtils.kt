package com.mc.cpyr.lib_common.utils

/** The coin fly animation under the name the scratch card uses. */
typealias CoinFlyUtils = FlyCoinUtil
