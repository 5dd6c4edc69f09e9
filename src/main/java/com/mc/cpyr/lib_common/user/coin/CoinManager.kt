/*
 * Reads the current gold balance from UserRepository on each call, through one lazily created
 * shared instance.
 */
package com.mc.cpyr.lib_common.user.coin

import com.mc.cpyr.lib_common.data.user.UserRepository

/**
 * 用户的金币余额
 */
class CoinManager private constructor() {

    fun getCoinBalance(): Float = UserRepository.getInstance().getGold()

    companion object {
        private val holder by lazy { CoinManager() }

        fun getInstance(): CoinManager = holder
    }
}
