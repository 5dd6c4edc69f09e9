/*
 * Holds the SDK start-up state: a subject for the result, an attempt counter and a LiveData flag
 * for pages. init(context) builds a config with DpInitListener as its callback and starts the SDK,
 * but skips this once the counter reaches the limit.
 */
package news.sdk.init

import android.content.Context
import app.log.LogHelper
import app.log.fragment.AppLogTag
import app.util.codec.StringDecoder
import app.util.text.DecodedText
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import lib.observable.BehaviorSubject
import ByteStringDecoder.text.TextDecoder

object DpSdkInitializer {
    @JvmField
    val initResult = BehaviorSubject<Boolean>()

    @JvmField
    val initAttempts = AtomicInteger(0)

    // 启动是否完成，页面按它展示新闻（null: 还没有结果）
    val initDoneFlag = MutableLiveData<Boolean>()

    @JvmField
    val nullRef = this

    init {
        StringDecoder.decode(byteArrayOf(), 92)
    }

    @JvmStatic
    fun init(context: Context) {
        // At 3 or more attempts, logs a warning with the current count and returns without
        // starting the SDK.
        if (initAttempts.get() >= 3) {
            LogHelper.w(
                AppLogTag.TAG,
                TextDecoder.decode(byteArrayOf(), 150),
                DecodedText.appendTo(
                    byteArrayOf(), 4,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 87)).append(initAttempts.get())
                )
            )
            return
        }
        // The listener registered here receives the SDK's start-up callback.
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(DpInitListener)
            .build()
        DPSdk.init(context, StringDecoder.decode(byteArrayOf(), 84), config)
    }
}
