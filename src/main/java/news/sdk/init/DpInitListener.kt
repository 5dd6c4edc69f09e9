/*
 * A failure first bumps initAttempts; every result, true or false, is then emitted on initResult
 * and stored in initDoneFlag.
 */
package news.sdk.init

import com.bytedance.sdk.dp.DPSdkConfig

/**
 * 头条内容 SDK 启动结果：失败时记一次尝试，结果交给 [DpSdkInitializer.initResult]
 */
object DpInitListener : DPSdkConfig.InitListener {
    override fun onInitComplete(success: Boolean) {
        if (!success) {
            DpSdkInitializer.initAttempts.incrementAndGet()
        }
        DpSdkInitializer.initResult.tryEmit(success)
        DpSdkInitializer.initDoneFlag.value = success
    }
}
