/*
 * A single lazily created holder, reached through getInstance or get, of two LiveData channels for
 * ad load results; adState is another name for adConfigResult, not a third channel.
 */
package app.core.ad.event

import androidx.lifecycle.MutableLiveData
import app.media.track.KeyValuePair

/**
 * 广告配置加载结果的事件总线：广告位配置与广告设置
 */
class AdEventBus private constructor() {

    val adConfigResult = MutableLiveData<KeyValuePair<*>>()

    val adSettingsResult = MutableLiveData<KeyValuePair<*>>()

    /** 开屏等待的广告状态：广告位配置的加载结果 */
    val adState: MutableLiveData<KeyValuePair<*>> get() = adConfigResult

    companion object {
        private val bus by lazy { AdEventBus() }

        @JvmStatic
        fun getInstance(): AdEventBus = bus

        @JvmStatic
        fun get(): AdEventBus = bus
    }
}
