/*
 * Tracks a single ad load for one AdKey. It starts a timeout timer when constructed and reports
 * LOADING, LOAD_SUCCESS, LOAD_FAILED and LOAD_END through the inherited dispatchStatus. When a
 * load succeeds with a non-null param and the key is enabled, it also sends SHOW_SUCCESS to
 * AdSourceResolver and adds a NativeAdEntry to the shared per-placement list in AdStatusHolder's
 * native cache. onLoadEnd uses the inherited isLoaded flag to decide whether LOAD_FAILED must come
 * before LOAD_END, and it stops the timer last.
 */
package ad.callback

import ads.errors.load.model.AdLoadError
import ad.listener.AdLoadListener
import ad.loader.banner.LogLevel
import ad.config.AdSourceResolver
import ad.status.AdStatusHolder
import ads.nativead.render.NativeAdEntry
import app.ad.config.AdKey
import app.log.LogHelper
import app.strings.StringConcat
import app.strings.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import lib.strings.TextDecoder

/**
 * 광고 로드 콜백.
 *
 * ▸ 광고 로드에 성공하면 [AdStatusHolder.nativeCache] 에 [NativeAdEntry] 를 보관합니다.
 * ▸ [AdSourceResolver] 에 SHOW_SUCCESS 상태를 전달합니다.
 */
open class CachedAdLoader(
    private val key: AdKey,
    private val timeoutMillis: Long = 30_000L
) : AbstractAdLoader(), AdLoadListener {

    /**
     * The tag ends with the key's network name and a closing bracket, so every log line from this
     * loader shows which network it belongs to.
     */
    private val logTag = "${TextDecoder.decode(byteArrayOf(), 37)}${key.network}]"

    init {
        // 생성 즉시 timeout 타이머 시작
        startTimer(timeoutMillis)
    }

    /**
     * A timeout reports LOAD_FAILED with a reason text, then LOAD_END, in that order.
     */
    override fun onTimeout() {
        LogHelper.log(LogLevel.DEBUG, logTag, TextDecoder.decode(byteArrayOf(), 253))
        dispatchStatus(AdStatus.LOAD_FAILED, TextDecoder.decode(byteArrayOf(), 229))
        dispatchStatus(AdStatus.LOAD_END)
    }

    override fun onLoadEnd() {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 172)).append(elapsedMillis())
        LogHelper.log(LogLevel.DEBUG, logTag, StringConcat.appendDecodedSuffix(byteArrayOf(), 173, builder))
        // 로드 성공 전에 끝났으면 실패로 처리
        if (!isLoaded.get()) {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
        cancelTimer()
    }

    /**
     * Only logs the error message and dispatches no status; the failure status comes from
     * onLoadEnd or onTimeout.
     */
    fun onLoadFailed(error: AdLoadError) {
        LogHelper.log(LogLevel.DEBUG, logTag, StringDecoder.decode(byteArrayOf(), 44) + error.message)
    }

    override fun onLoadSuccess(param: ADParam?) {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 143)).append(elapsedMillis())
        LogHelper.log(LogLevel.DEBUG, logTag, StringConcat.appendDecodedEnding(byteArrayOf(), 67, builder))
        // If param is null or the key is disabled, nothing is cached, but LOAD_SUCCESS below is
        // still dispatched.
        param?.takeIf { AdSourceResolver.isEnabled(key) }?.let {
            AdSourceResolver.dispatchStatus(it, AdStatus.SHOW_SUCCESS)

            val entry = NativeAdEntry(key, it)
            // getOrPut creates the placement's list on its first success, and later entries are
            // appended, so two successes for one placement leave two entries.
            AdStatusHolder.nativeCacheRef.get().apply {
                val list = nativeCache.getOrPut(key.placement) { mutableListOf() }
                list += entry
            }

        }
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    /**
     * Only logs; a null param is replaced by fixed text, and a null error appends the text "null".
     */
    override fun onShow(param: ADParam?, error: AdLoadError?) {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 224))
            .append(
                param?.let {
                    TextDecoder.decode(byteArrayOf(), 30) + it.positionName +
                        StringDecoder.decode(byteArrayOf(), 43) + it.type +
                        StringDecoder.decode(byteArrayOf(), 217) + it.strategyName +
                        StringDecoder.decode(byteArrayOf(), 179) + it.platformName +
                        TextDecoder.decode(byteArrayOf(), 172) + it.id +
                        StringDecoder.decode(byteArrayOf(), 147) + it.ecpm
                } ?: TextDecoder.decode(byteArrayOf(), 106)
            )
            .append(TextDecoder.decode(byteArrayOf(), 114))
            .append(error?.message)
        LogHelper.log(LogLevel.DEBUG, logTag, builder.toString())
    }

    val continueLoading = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * Alias that runs onLoadStart.
     */
    fun onLoadStarted() = onLoadStart()

    fun onLoadStart() {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 10)).append(elapsedMillis())
        LogHelper.log(LogLevel.DEBUG, logTag, StringConcat.appendDecodedSuffix(byteArrayOf(), 189, builder))
        // LOADING is reported after the elapsed time has been logged.
        dispatchStatus(AdStatus.LOADING)
    }
}
