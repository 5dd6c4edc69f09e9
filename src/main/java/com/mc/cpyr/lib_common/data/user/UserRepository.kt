/*
 * Exposes the wallet's gold balance, both as a current value and as LiveData for changes, through
 * one lazily created shared instance.
 */
package com.mc.cpyr.lib_common.data.user

import androidx.lifecycle.LiveData
import app.ui.award.settings.AdLoaderApi as WalletController

/**
 * 用户的金币：余额和它的变化都来自钱包
 */
class UserRepository private constructor() {

    fun getGoldData(): LiveData<Float> = WalletController.instance.getBalanceData()

    fun getGold(): Float = WalletController.instance.getBalance()

    companion object {
        private val holder by lazy { UserRepository() }

        fun getInstance(): UserRepository = holder
    }
}
