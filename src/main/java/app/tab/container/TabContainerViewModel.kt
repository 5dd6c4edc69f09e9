/*
 * Loads the Fragment for a tab chosen by its type string and reports the outcome as a KeyValuePair
 * whose first field is 0 on success and 1 on failure. loadDataSync looks the tab up through
 * TabsHelper and branches on its type into a feed path or a video path. Each path builds an
 * Observable<Fragment> that is either a real loading pipeline or an immediate error. The first
 * emission is then awaited, so an error signal and an empty stream both end as a code-1 pair.
 * loadRemoteTab only hands that pair to a callback.
 */
package app.tab.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.ads.settings.ResponseInfo
import app.ads.settings.WeightedPool
import app.base.di.AppComponentHolder
import support.app.base.BaseActivity
import app.core.internal.common.LogThrottler
import com.tz.gg.base.AppSwitch
import app.base.log.LogFacade
import app.feed.fragment.FeedFragmentProvider
import app.feed.fragment.FragmentInput as FragmentInputHolder
import app.feed.fragment.ResultExtractor as FragmentMapper
import app.feed.fragment.VideoFragmentMapper as KsVideoMapper
import app.media.track.KeyValuePair
import app.media.track.ResultCallback
import app.core.internal.common.AppProxy
import app.tabs.TabsHelper
import app.text.StringCipher
import app.text.codec.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

class TabContainerViewModel : ViewModel() {

    companion object {
        init {
            StringCipher.decrypt(byteArrayOf(), 97)
        }
    }

    /**
     * Suspends until the chosen Observable emits, completes or fails. Returns code 0 with the
     * fragment, or code 1 with a message and no fragment.
     */
    suspend fun loadDataSync(activity: FragmentActivity, tabType: String): KeyValuePair<Fragment> {
        val tab = TabsHelper.findTabByType(tabType)
            ?: return KeyValuePair(1, StringDecoder.decode(byteArrayOf(), 5))
        // Branches return error Observables instead of throwing, so the single try block below
        // handles their failures the same way as loading failures.
        val result: Observable<Fragment> = when (tab.type) {
            StringCipher.decrypt(byteArrayOf(), 10) -> {
                // When AppSwitch reports blocked, the whole feed path is skipped and the result is
                // an error.
                if (!AppSwitch.isBlocked()) {
                    val provider = FeedFragmentProvider(tab, activity, true, false)
                    val config = provider.tab1Config
                    // A config whose type is non-empty and differs from the accepted value rejects
                    // the tab. A null config or an empty type falls through to the checks below.
                    if (config != null && !config.type.isNullOrEmpty() && config.type != StringCipher.decrypt(byteArrayOf(), 31)) {
                        LogFacade.i(StringCipher.decrypt(byteArrayOf(), 26) + config.type + "")
                        // message bytes are XOR-chained; undo the chain before decoding
                        val bs = ByteArray(30)
                        // Walks from the last index down, so each byte is combined with its
                        // predecessor before that predecessor is itself changed. Index 0 has no
                        // predecessor and is combined with the constant 7 afterwards.
                        var i = 29
                        while (i >= 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            i--
                        }
                        bs[0] = (bs[0].toInt() xor 7).toByte()
                        Observable.error<Fragment>(IllegalStateException(String(bs, Charsets.UTF_8)))
                    } else {
                        val component = AppComponentHolder.baseAppComponent
                        // Three checks run in this order, and the first one that holds stops
                        // loading. It reports an event tagged 13 for this path, logs, and fails
                        // with the text from AppProxy.runPendingInit().
                        if (LogThrottler.hasPendingMonitorIssues(component.context())) {
                            LogThrottler.reportFirstEvent(13)
                            LogFacade.i(StringCipher.decrypt(byteArrayOf(), 24) + AppProxy.appKey)
                            Observable.error<Fragment>(IllegalStateException(AppProxy.runPendingInit()))
                        } else if (LogThrottler.isFeatureEnabled()) {
                            LogThrottler.reportSecondEvent(13)
                            LogFacade.i(StringDecoder.decode(byteArrayOf(), 255) + AppProxy.packageName)
                            Observable.error<Fragment>(IllegalStateException(AppProxy.runPendingInit()))
                        } else if (LogThrottler.isRegionBlocked()) {
                            LogThrottler.reportThirdEvent(13)
                            LogFacade.i(StringCipher.decrypt(byteArrayOf(), 213) + AppProxy.buildType)
                            Observable.error<Fragment>(IllegalStateException(AppProxy.runPendingInit()))
                        } else {
                            // Native responses are loaded through NewsFragmentLoader over a
                            // WeightedPool built from the response. All other responses with an
                            // adType go through provider.createFragment with the provider's
                            // autoLoad flag.
                            val responseInfo = provider.provideResponse()
                            if (responseInfo != null && !responseInfo.adType.isNullOrEmpty()) {
                                (if (responseInfo.isNative) {
                                    FeedFragmentProvider.NewsFragmentLoader(provider.source, WeightedPool(responseInfo), provider.autoLoad).buildFragment()
                                } else if (responseInfo.isVideo) {
                                    provider.createFragment(responseInfo, provider.autoLoad)
                                } else {
                                    provider.createFragment(responseInfo, provider.autoLoad)
                                }) as Observable<Fragment>
                            } else {
                                // Without a usable response, a default ResponseInfo with a fixed
                                // adType is created when the config has an sdkCode or the matching
                                // type. Otherwise the error text includes responseInfo?.adType,
                                // which string concatenation renders as "null" when the response
                                // was null.
                                val tabConfig = provider.tab1Config
                                if (tabConfig != null && (!tabConfig.sdkCode.isNullOrEmpty() || tabConfig.type == StringCipher.decrypt(byteArrayOf(), 230))) {
                                    LogFacade.d(StringCipher.decrypt(byteArrayOf(), 249))
                                    val defaultInfo = ResponseInfo()
                                    defaultInfo.adType = StringDecoder.decode(byteArrayOf(), 207)
                                    provider.createFragment(defaultInfo, provider.autoLoad)
                                } else {
                                    Observable.error<Fragment>(IllegalStateException(StringCipher.decrypt(byteArrayOf(), 125) + responseInfo?.adType + ']'))
                                }
                            }
                        }
                    }
                } else {
                    Observable.error<Fragment>(IllegalStateException(StringDecoder.decode(byteArrayOf(), 50)))
                }
            }
            StringCipher.decrypt(byteArrayOf(), 149) -> {
                // The video path needs a BaseActivity because its appSchedulers supply the io
                // scheduler used below.
                if (activity is BaseActivity) {
                    val fragmentInputHolder = FragmentInputHolder(activity, tab)
                    val holderTab = fragmentInputHolder.tab
                    // A holder without a tab fails with a NullPointerException wrapped in the
                    // Observable rather than thrown.
                    if (holderTab == null) {
                        LogFacade.i(StringCipher.decrypt(byteArrayOf(), 125))
                        val bs = ByteArray(30)
                        var i = 29
                        while (i >= 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            i--
                        }
                        bs[0] = (bs[0].toInt() xor 7).toByte()
                        Observable.error<Fragment>(NullPointerException(String(bs, Charsets.UTF_8)))
                    } else if (holderTab.type != StringDecoder.decode(byteArrayOf(), 188)) {
                        LogFacade.i(StringDecoder.decode(byteArrayOf(), 103) + holderTab.type + "")
                        val bs = ByteArray(30)
                        var i = 29
                        while (i >= 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            i--
                        }
                        bs[0] = (bs[0].toInt() xor 7).toByte()
                        Observable.error<Fragment>(IllegalStateException(String(bs, Charsets.UTF_8)))
                    } else {
                        val component = AppComponentHolder.baseAppComponent
                        // The same three checks as the feed path, in the same order, but reporting
                        // events with tag 4.
                        if (LogThrottler.hasPendingMonitorIssues(component.context())) {
                            LogThrottler.reportFirstEvent(4)
                            LogFacade.i(StringDecoder.decode(byteArrayOf(), 116) + AppProxy.appKey)
                            Observable.error<Fragment>(IllegalStateException(AppProxy.runPendingInit()))
                        } else if (LogThrottler.isFeatureEnabled()) {
                            LogThrottler.reportSecondEvent(4)
                            LogFacade.i(StringCipher.decrypt(byteArrayOf(), 248) + AppProxy.packageName)
                            Observable.error<Fragment>(IllegalStateException(AppProxy.runPendingInit()))
                        } else if (LogThrottler.isRegionBlocked()) {
                            LogThrottler.reportThirdEvent(4)
                            LogFacade.i(StringCipher.decrypt(byteArrayOf(), 44) + AppProxy.buildType)
                            Observable.error<Fragment>(IllegalStateException(AppProxy.runPendingInit()))
                        } else {
                            val router = ARouter.getInstance()
                            // The KuaiShouVideo service is resolved through ARouter. A result of
                            // another type becomes null through the as? cast, so it ends as an
                            // error instead of a ClassCastException.
                            val kuaiShouVideo = router.build(StringCipher.decrypt(byteArrayOf(), 1)).navigation() as? KuaiShouVideo
                            if (kuaiShouVideo == null) {
                                Observable.error<Fragment>(IllegalStateException(StringDecoder.decode(byteArrayOf(), 152)))
                            } else {
                                // Emits the single holder tab on the io scheduler, turns it into a
                                // fragment with KsVideoMapper and passes it through
                                // FragmentMapper. The final cast is unchecked.
                                Observable.just(holderTab)
                                    .subscribeOn(fragmentInputHolder.activity.appSchedulers.io())
                                    .map(KsVideoMapper<Any, Any>(fragmentInputHolder, kuaiShouVideo))
                                    .map(FragmentMapper) as Observable<Fragment>
                            }
                        }
                    }
                } else {
                    // Any activity that is not a BaseActivity gets an error result for this tab
                    // type.
                    Observable.error<Fragment>(IllegalStateException(StringCipher.decrypt(byteArrayOf(), 99)))
                }
            }
            else -> Observable.error<Fragment>(IllegalStateException(StringCipher.decrypt(byteArrayOf(), 72)))
        }
        try {
            // awaitFirstOrNull takes the first item and cancels the subscription. A stream that
            // completes empty yields null, and an error signal is thrown here and caught below.
            val fragment = result.awaitFirstOrNull()
            if (fragment != null) {
                return KeyValuePair(0, StringDecoder.decode(byteArrayOf(), 158), fragment)
            }
            return KeyValuePair(1, StringDecoder.decode(byteArrayOf(), 189))
        } catch (e: Throwable) {
            // The throwable is only printed, then control falls through to the generic code-1
            // return.
            e.printStackTrace()
        }
        return KeyValuePair(1, StringCipher.decrypt(byteArrayOf(), 23))
    }

    /**
     * Passes the pair from loadDataSync straight to the callback. An exception thrown before
     * loadDataSync's try block, for example while building a provider, propagates from here and
     * the callback is not called.
     */
    suspend fun loadRemoteTab(activity: FragmentActivity, tabType: String, callback: ResultCallback<KeyValuePair<Fragment>>) {
        callback.accept(loadDataSync(activity, tabType))
    }

}
