/*
 * Lottery page state. The constructor loads the saved LotteryInfo JSON from the default MMKV
 * store, or starts with an empty award list, and publishes the info with its remaining count and
 * stages. saveLotteryInfo writes an info back as JSON under the same key, and release disposes the
 * tracked subscriptions.
 */
package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder
import app.log.Logger
import app.lottery.model.LotteryInfo
import app.ui.base.binding.BaseViewModel
import com.lib.tools.WeightRandom
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.storage.KvManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 转盘页的数据：剩余次数、阶段奖励和这一次转到的奖，保存在本地存储里
 */
class LotteryViewModel : BaseViewModel() {

    val lotteryInfo = MutableLiveData<LotteryInfo>()
    val residueCount = MutableLiveData<Int>()
    val stages = MutableLiveData<List<LotteryInfo.Stage>>()
    val prize = MutableLiveData<WeightRandom.Item<IntRange>>()
    val messageEvent = MutableLiveData<MessageEvent>()

    private val disposables = CompositeDisposable()

    init {
        // The values are set with setValue, so the view model has to be constructed on the main
        // thread.
        val saved = KvManager.getInstance().mmkv.decodeString(KEY_INFO, null)
        // A malformed saved string is not caught here: fromJson throws and the view model is not
        // created.
        val info = saved?.let { AppComponentHolder.baseAppComponent.gson().fromJson(it, LotteryInfo::class.java) }
            ?: LotteryInfo(awards = ArrayList())
        lotteryInfo.value = info
        residueCount.value = info.residue
        stages.value = info.stages
    }

    fun logger(): Logger.Printer = Logger.tag(LotteryViewModel::class.java.simpleName)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    // publishes the info again after its awards changed
    fun refresh() {
        // Setting the same object again still notifies observers, which makes changes made inside
        // it visible.
        lotteryInfo.value = lotteryInfo.value
    }

    fun saveAutoLottery() = saveLotteryInfo(lotteryInfo.value)

    fun saveLotteryInfo(info: LotteryInfo?) {
        // A null info is ignored, and the saved value stays as it was.
        if (info != null) {
            KvManager.getInstance().mmkv.encode(KEY_INFO, AppComponentHolder.baseAppComponent.gson().toJson(info))
        }
    }

    override fun release() {
        disposables.clear()
    }

    companion object {
        private const val KEY_INFO = "lottery_info"
    }
}
