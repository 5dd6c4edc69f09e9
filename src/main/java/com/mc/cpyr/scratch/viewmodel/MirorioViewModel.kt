/*
 * Holds the scratch-card page state as LiveData: a record read from MMKV as Gson JSON (or made
 * new), a copy of its tries that seeds the label, award events, and the disposables that release
 * clears.
 */
package com.mc.cpyr.scratch.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder
import app.ui.base.binding.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.scratch.data.ScratchRecord
import com.mc.cpyr.scratch.data.ScratchRepository
import com.strings.crypt.core.util.StringCrypt
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 刮刮乐页的数据：当天的记录（页面保存的那一份）、剩余次数和各种奖励事件
 */
class MirorioViewModel : BaseViewModel() {

    val repository = ScratchRepository()
    val marqueeList = MutableLiveData<ArrayList<String>>()
    val scratching = MutableLiveData<Boolean>()
    val adAwardEvent = MutableLiveData<GameAwardType>()
    val awardEvent = MutableLiveData<GameAwardType>()
    val noAwardEvent = MutableLiveData<Float>()
    val tooManyTimesEvent = MutableLiveData<Float>()
    val messageEvent = MutableLiveData<MessageEvent>()
    val remainingText = MutableLiveData<String>()

    /**
     * Reads the JSON stored under the key that StringCrypt.decrypt returns. With nothing stored, a
     * new record holds DAILY_TIMES tries.
     */
    val record: ScratchRecord = MMKV.defaultMMKV().decodeString(StringCrypt.decrypt(byteArrayOf(), 37), null)
        ?.let { AppComponentHolder.baseAppComponent.gson().fromJson(it, ScratchRecord::class.java) } ?: ScratchRecord()
    /**
     * This is an Int copy, so later changes here leave record.remainingTimes unchanged.
     */
    var remainingTimes = record.remainingTimes
    var scratchCount = 0

    private val disposables = CompositeDisposable()

    init {
        remainingText.value = remainingTimes.toString()
    }

    /** 金币奖弹出奖励框，碎片奖给一枚安慰金币；次数用完时告知 */
    fun handleAward(type: GameAwardType) {
        // The first match wins. At zero tries the too-many-times event fires even for GOLD;
        // otherwise GOLD posts awardEvent, and PIECE or any other type posts noAwardEvent with 1f.
        when {
            remainingTimes == 0 -> tooManyTimesEvent.value = 1f
            type == GameAwardType.GOLD -> awardEvent.value = type
            else -> noAwardEvent.value = 1f
        }
    }

    fun addAward(type: GameAwardType) = handleAward(type)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun release() {
        disposables.clear()
    }
}
