/*
 * Turns ad lifecycle callbacks into INFO log lines through LogHelper. Each callback builds its
 * message by joining decoded text pieces with describe(param), which flattens an ADParam's
 * position, type, strategy, platform, id and ecpm into one string. The status callback adds a
 * label chosen by status code plus the raw code. For a load failure it also adds a detail block
 * built from the param's loadError. The class keeps no state, and one shared instance is created
 * lazily through the companion.
 */
package ads.nativead.render

import com.vimedia.ad.common.ADDefine.ADResult
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import app.log.LogHelper
import ad.loader.banner.LogLevel
import ads.errors.load.model.AdLoadError
import ads.text.builder.bytes.impl.StringBuilderDecoder
import ads.text.codec.bytes.impl.StringDecoder
import common.text.ByteStringDecoder

/**
 * 广告事件日志记录器
 * 
 * 记录广告生命周期事件（加载、展示、关闭等）
 */
class AdEventLogger : ADManager.oO0ooO0o {

    constructor() {}

    override fun OOOO0O0(param: ADParam?, status: Int) {
        val TAG = StringDecoder.decode(byteArrayOf(), 235)
        // The when picks one label per status. A code that matches no branch adds nothing, so
        // status 99 would log only the describe text followed by "[99] ".
        val message = StringDecoder.decode(byteArrayOf(), 219) + describe(param) + " " + when (status) {
            ADParam.ADItemStaus_Loading -> ByteStringDecoder.decode(byteArrayOf(), 134)
            ADParam.ADItemStaus_LoadFail -> StringDecoder.decode(byteArrayOf(), 233)
            ADParam.ADItemStaus_LoadSuccess -> StringDecoder.decode(byteArrayOf(), 158)
            ADParam.ADItemStaus_LoadUnknow -> ByteStringDecoder.decode(byteArrayOf(), 56)
            ADParam.ADItemStaus_Opening -> ByteStringDecoder.decode(byteArrayOf(), 139)
            ADParam.ADItemStaus_Opened -> StringDecoder.decode(byteArrayOf(), 249)
            ADParam.ADItemStaus_Closing -> ByteStringDecoder.decode(byteArrayOf(), 119)
            ADParam.ADItemStaus_Closed -> StringDecoder.decode(byteArrayOf(), 108)
            else -> ""
        } + "[" + status + "] " + (if (status == ADParam.ADItemStaus_LoadFail) {
            // Reached only for load failures, so param must be non-null here or !! throws.
            val error = param!!.loadError
            if (error != null) {
                val failureDetails = StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), 138))
                    // Each error field is written only when it is non-empty, wrapped in its own
                    // decoded separators. An error with every field empty leaves just the leading
                    // piece.
                    if (!error.code.isNullOrEmpty()) {
                        append(StringDecoder.decode(byteArrayOf(), 19))
                        append(error.code)
                        append(StringDecoder.decode(byteArrayOf(), 29))
                    }
                    if (!error.message.isNullOrEmpty()) {
                        append(StringDecoder.decode(byteArrayOf(), 134))
                        append(error.message)
                        append(ByteStringDecoder.decode(byteArrayOf(), 24))
                    }
                    if (!error.platformCode.isNullOrEmpty()) {
                        append(StringDecoder.decode(byteArrayOf(), 118))
                        append(error.platformCode)
                        append(StringDecoder.decode(byteArrayOf(), 139))
                    }
                    if (!error.platformMessage.isNullOrEmpty()) {
                        append(StringDecoder.decode(byteArrayOf(), 31))
                        append(error.platformMessage)
                    }
                }
                
                // The value returned by this call, not the builder itself, becomes the end of the
                // message.
                StringBuilderDecoder.decode(byteArrayOf(), 116, failureDetails)
            } else {
                ""
            }
        } else {
            ""
        })
        LogHelper.log(LogLevel.INFO, TAG, message)
    }

    override fun o00o0oOO(param: ADParam?, result: ADResult?, loadError: AdLoadError?) {
        // Any result other than SUCCESS, null included, takes the failure branch. A null loadError
        // then prints as "null" through string concatenation.
        if (result == ADResult.SUCCESS) {
            LogHelper.log(LogLevel.INFO, ByteStringDecoder.decode(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 77) + describe(param))
        } else {
            LogHelper.log(LogLevel.INFO, StringDecoder.decode(byteArrayOf(), 176), StringDecoder.decode(byteArrayOf(), 164) + describe(param) + StringDecoder.decode(byteArrayOf(), 28) + loadError?.summary())
        }
    }

    /**
     * A null param yields a fixed decoded text. Otherwise any null field appears as "null" in the
     * joined string.
     */
    fun describe(param: ADParam?): String {
        return if (param == null) {
            StringDecoder.decode(byteArrayOf(), 140)
        } else {
            ByteStringDecoder.decode(byteArrayOf(), 161) +
                param.positionName +
                StringDecoder.decode(byteArrayOf(), 184) + param.type +
                ByteStringDecoder.decode(byteArrayOf(), 57) +
                param.strategyName +
                StringDecoder.decode(byteArrayOf(), 20) + param.platformName +
                ByteStringDecoder.decode(byteArrayOf(), 33) + param.id +
                StringDecoder.decode(byteArrayOf(), 105) + param.ecpm
        }
    }

    override fun oO0ooO0o(param: ADParam?) {
        LogHelper.log(LogLevel.INFO, ByteStringDecoder.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 90) + describe(param))
    }

    /**
     * Left empty, so this callback writes no log.
     */
    override fun o0OOoOo0(param: ADParam?) {
    }

    companion object {

        @JvmField
        val lazyInstance = lazy { AdEventLogger() }

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // Result is discarded.
            StringDecoder.decode(byteArrayOf(), 48)
        }
    }
}
