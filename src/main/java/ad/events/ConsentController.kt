/*
 * Drives a popup page flow for ads. It holds the request config and the current page, and reports
 * ad-load events. It also runs the page's tasks in order while publishing progress to three state
 * holders. onReady feeds visibilityEvents, which awaitVisible polls, so a waiter gets true only
 * after every task has run. Both config and store are lateinit and must be assigned before any
 * method that reads them is called.
 */
package ad.events

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.plaque.model.AdRequest
import app.download.stats.EventReporter
import app.internal.support.StringConstants
import app.media.track.KeyValuePair as TrackEvent
import app.media.track.ResultCallback
import ad.loader.banner.AdManager
import app.ad.api.loader.base.AdConfigManager as AdConfigs
import ad.popup.BasePopupPage
import ad.popup.PopupState
import app.core.task.AdTaskBase
import support.state.StateHolder as BehaviorSubject
import lib.text.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

class ConsentController : AdTaskBase() {
    /**
     * Read by hasMessage, hasFooter, logConsentEvent and the param-map methods; reading it before
     * assignment throws.
     */
    lateinit var config: AdRequest

    /**
     * Set to true by finish and finishActivity; nothing here resets it to false.
     */
    val finished = AtomicBoolean(false)

    lateinit var store: BasePopupPage

    /**
     * Stays empty until onReady has run every task; awaitVisible treats any value here as the
     * signal to return true.
     */
    val visibilityEvents = BehaviorSubject<TrackEvent<Boolean>>()

    val pendingEvents = BehaviorSubject<List<Any>>()

    /**
     * Carries the index of the task whose status just changed, emitted twice per task by onReady.
     */
    val retryCount = BehaviorSubject<Int>()

    @JvmName("storeOf")
    fun getStore(): BasePopupPage = store

    @JvmName("configOf")
    fun getConfig(): AdRequest = config

    /** 当前的弹窗页 */
    fun getAdLite(): BasePopupPage = store

    fun state(): PopupState = PopupState(store.getContent(), store.getIconRes())

    /** 引导页已关闭 */
    fun finish() {
        finished.set(true)
    }

    /**
     * 依次执行弹窗页的任务：列表、当前项和完成状态随执行更新，全部完成后回调
     */
    suspend fun onReady(callback: ResultCallback<Boolean>) {
        val tasks = store.createTabs()
        pendingEvents.onNext(tasks)
        // Tasks run strictly one after another: each is marked 2, its callback runs, then it is
        // marked 3, and the index is published after each mark. With three tasks the emitted
        // indices are 0, 0, 1, 1, 2, 2.
        tasks.forEachIndexed { index, task ->
            task.status = 2
            retryCount.onNext(index)
            task.callback()
            task.status = 3
            retryCount.onNext(index)
        }
        visibilityEvents.onNext(TrackEvent(0, null, true))
        callback.accept(true)
    }

    fun hasMessage(): Boolean {
        // True only when secondStepAd is neither null nor empty; hasFooter applies the same test
        // to firstStepAd.
        return config.secondStepAd.isNullOrEmpty().not()
    }

    fun hasFooter(): Boolean {
        return config.firstStepAd.isNullOrEmpty().not()
    }

    /**
     * Reports the flow key, whether the ad is loaded, and the ad source type, with a fixed
     * fallback when no config is found for adId. It also reports whether the activity is resumed,
     * then returns the loaded flag.
     */
    fun logConsentEvent(activity: FragmentActivity, adId: String): Boolean {
        val adLoaded = AdManager.getInstance().isLoaded(adId)
        val scene = config.flowKey
        val status = if (adLoaded) {
            StringDecoder.decode(byteArrayOf(), 65)
        } else {
            StringDecoder.decode(byteArrayOf(), 92)
        }
        val brand = AdConfigs.getInstance().find(adId)
        val adSource = brand?.type ?: StringDecoder.decode(byteArrayOf(), 232)
        val screen = if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            StringDecoder.decode(byteArrayOf(), 132)
        } else {
            StringDecoder.decode(byteArrayOf(), 113)
        }
        EventReporter.report(scene, status, adId, adSource, screen)

        return adLoaded
    }

    /**
     * Recomputed from config on every read rather than cached.
     */
    val trackParams: Map<String, String> get() = getExtras()

    fun getExtras(): Map<String, String> {
        return config.toParamMap()
    }

    /**
     * 生成事件参数表
     */
    fun buildEventParams(reason: String): Map<String, String> {
        // Works on a mutable copy, so config's map is left untouched; an existing entry under the
        // same key is overwritten by reason.
        val params = config.toParamMap().toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), 108)] = reason
        return params
    }

    companion object {
        val TAG: String

        val logTag: String get() = TAG

        init {
            // 从后往前做异或链解码
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 249).toByte()
            TAG = String(bytes, Charsets.UTF_8)
        }
    }

    fun finishActivity(activity: FragmentActivity) {
        // Only flips false to true, so calling it after finish leaves the flag as it is and still
        // finishes the activity.
        finished.compareAndSet(false, true)
        activity.finish()
    }

    /**
     * 等待可见事件，最多等待 timeoutMs 毫秒
     * @return 是否已获取到可见事件
     */
    suspend fun awaitVisible(timeoutMs: Long): Boolean {
        // 从后往前做异或链解码
        val bytes = byteArrayOf()
        for (i in 22 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 86).toByte()
        StringConstants.secondaryEntry.log("$TAG ${String(bytes, Charsets.UTF_8)}$timeoutMs")
        // 非阻塞协程延迟
        return withTimeoutOrNull(timeoutMs) {
            while (visibilityEvents.value == null) {
                delay(100)
            }
            true
        } ?: false
    }
}
