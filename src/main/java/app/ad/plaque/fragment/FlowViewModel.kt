/*
 * Holds one flow's ad request, logs events with that request's parameter map and preloads the ad
 * for a numbered step. flowInfo must be assigned before either method is called.
 */
package app.ad.plaque.fragment

import androidx.lifecycle.ViewModel
import app.ad.plaque.model.AdRequest
import ad.loader.banner.AdManager
import app.core.internal.common.EventLogger

/**
 * 广告加载帮助类
 */
class FlowViewModel : ViewModel() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var flowInfo: AdRequest

    /**
     * Captured from flowInfo on the first storeEntry, so assigning a new flowInfo later does not
     * change the logged params.
     */
    private val params by lazy { flowInfo.toParamMap() }

    companion object {
        init {
            // 类加载时还原一个字符串，结果未被使用
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (55 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    fun storeEntry(eventName: String) {
        EventLogger.logEvent(eventName, params)
    }

    fun fetchByIndex(index: Int) {
        // Step numbers are 1-based: index 3 selects thirdStepAd, while 0 or 5 give an empty id and
        // the method returns without loading.
        val adId = when (index) {
            1 -> flowInfo.firstStepAd
            2 -> flowInfo.secondStepAd
            3 -> flowInfo.thirdStepAd
            4 -> flowInfo.fourthStepAd
            else -> ""
        }
        if (adId.isNullOrEmpty()) return
        // 加载普通广告
        AdManager.instance.loadDefault(adId)
    }
}
