/*
 * Turns ad lifecycle events into status reports. Each AdListener callback and each report method
 * writes an INFO log line tagged with logTag and elapsedMillis(), then hands an AdStatus,
 * sometimes with a type string, to postStatus from AbstractAdLoader. Show failures from either
 * path are posted only while PhraseScreen.get() returns false. A shared instance is created lazily
 * through the companion.
 */
package ad.callback

import ads.errors.load.model.AdLoadError
import ad.cache.listener.AdListener
import ad.loader.banner.LogLevel
import ad.strings.builder.DecodedStrings
import ad.strings.cipher.StringCipher
import app.log.log
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import strings.codec.TextCodec
import java.util.concurrent.atomic.AtomicReference

/**
 * 广告状态上报器。
 */
open class AdReporter(val adUnitId: String) :
    AbstractAdLoader(), AdListener {

    /**
     * Built once at construction from a decoded prefix, the ad unit id and a closing bracket;
     * every log line here uses it.
     */
    val logTag = TextCodec.decode(byteArrayOf(), 65) + adUnitId + "]"

    /**
     * Posts CLOSE with a type, unlike onAdClose, which posts it without one; the default type is
     * decoded on each call that omits it.
     */
    fun reportClose(type: String = TextCodec.decode(byteArrayOf(), 243)) {
        LogLevel.INFO.log(logTag, DecodedStrings.appendDecoded(byteArrayOf(), 127, StringBuilder().append(TextCodec.decode(byteArrayOf(), 149)).append(elapsedMillis())))
        postStatus(AdStatus.CLOSE, type)
    }

    /**
     * Generates a no-argument overload so Java callers can report a click with an empty type.
     */
    @JvmOverloads
    fun reportClick(type: String = "") {
        postStatus(AdStatus.CLICK, type)
    }

    override fun onAdShow(adParam: ADParam) {
        LogLevel.INFO.log(logTag, DecodedStrings.appendDecodedAlt(byteArrayOf(), 252, StringBuilder().append(TextCodec.decode(byteArrayOf(), 189)).append(elapsedMillis())))
        postStatus(AdStatus.SHOW_SUCCESS)
    }

    fun reportShowFailure(error: AdLoadError) {
        LogLevel.INFO.log(logTag, StringCipher.decode(byteArrayOf(), 156) + elapsedMillis() + StringCipher.decode(byteArrayOf(), 39) + error.message)
        // The failure is always logged, but SHOW_FAILED is posted only when PhraseScreen.get() is
        // false.
        if (!PhraseScreen.get()) {
            postStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onAdError() {
        LogLevel.INFO.log(logTag, DecodedStrings.appendDecodedAlt(byteArrayOf(), 95, StringBuilder().append(TextCodec.decode(byteArrayOf(), 163)).append(elapsedMillis())))
        postStatus(AdStatus.ERROR, StringCipher.decode(byteArrayOf(), 78))
    }

    override fun onAdClose(adParam: ADParam) {
        LogLevel.INFO.log(logTag, DecodedStrings.appendDecoded(byteArrayOf(), 214, StringBuilder().append(StringCipher.decode(byteArrayOf(), 136)).append(elapsedMillis())))
        postStatus(AdStatus.CLOSE)
    }

    override fun onAdClick(adParam: ADParam) {
        LogLevel.INFO.log(logTag, DecodedStrings.appendDecoded(byteArrayOf(), 234, StringBuilder().append(TextCodec.decode(byteArrayOf(), 223)).append(elapsedMillis())))
        postStatus(AdStatus.CLICK)
    }

    override fun onAdReward(adParam: ADParam) {
        LogLevel.INFO.log(logTag, DecodedStrings.appendDecoded(byteArrayOf(), 17, StringBuilder().append(TextCodec.decode(byteArrayOf(), 4)).append(elapsedMillis())))
        postStatus(AdStatus.REWARD)
    }

    /**
     * The error may be null, so the safe call puts the text null into the log line in that case.
     */
    override fun onAdShowFailed(adParam: ADParam, s: AdLoadError?) {
        LogLevel.INFO.log(logTag, TextCodec.decode(byteArrayOf(), 156) + elapsedMillis() + TextCodec.decode(byteArrayOf(), 154) + s?.message)
        if (!PhraseScreen.get()) {
            postStatus(AdStatus.SHOW_FAILED)
        }
    }

    // The SDK's load state, preload switch and ad type that ConfigHelper's preload reads; nothing sets them here.
    val holder = AtomicReference<SdkState?>()
    var isEnabled = false
    fun currentKey(): String? = null

    class SdkState(val isLoaded: Boolean)

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * calls get the same instance.
         */
        @JvmStatic
        val instance: AdReporter by lazy { AdReporter("") }
    }
}
