/*
 * Builds feed fragments and hands them out as RxJava Observables. createFragment asks the injected
 * FragmentFactories.factories for a fragment, choosing factory index 0 or 1 from preferLive. Any
 * failure becomes an error Observable instead of an exception. NewsFragmentLoader looks up the
 * news module through ARouter and opens it with the channel's config. It then builds a news card
 * bound to the lifecycle owner and, when autoLoad is set, wraps each fragment it emits.
 * FragmentFactories.factories must be assigned before createFragment can succeed.
 */
package app.feed.fragment

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews

import io.reactivex.rxjava3.core.Observable

import app.ads.settings.ResponseInfo
import app.ads.settings.TabConfigHolder
import app.ads.settings.WeightedPool
import app.log.Logger
import app.base.di.AppComponentHolder
import app.onlineconfig.AppSession
import app.onlineconfig.store.ConfigStore

import androidx.lifecycle.LifecycleOwner

class FeedFragmentProvider(val config: TabConfigHolder.SdkConfig?,
                           val source: LifecycleOwner,
                           val autoLoad: Boolean,
                           val preferLive: Boolean,
                           val useCache: Boolean = false,
                           val fullscreen: Boolean = false) {

    /**
     * Read again from ConfigStore.current() on every access, so this is null whenever no current
     * store exists.
     */
    val requestParams: ResponseInfo?
        get() = ConfigStore.current()?.responseInfo()

    val tab1Config: TabConfigHolder.SdkConfig? get() = config

    fun provideResponse(): ResponseInfo? = requestParams

    fun createFragment(request: ResponseInfo?, showTitle: Boolean): Observable<Fragment> {
        val fragment: Fragment? = try {
            // With preferLive true the factory gets index 0, otherwise 1. A null factory also
            // yields null here, which ends in the error branch below.
            FragmentFactories.factories?.apply(
                    if (preferLive) 0 else 1,
                    FragmentFactories.FragmentParams(request!!, showTitle, useCache).apply { preload = fullscreen }
            )
        } catch (e: Exception) {
            // A null request fails at !! and lands here, as does any other Exception thrown by the
            // factory.
            null
        }
        if (fragment != null) {
            return Observable.just(fragment)
        } else {
            return Observable.error<Fragment>(IllegalStateException(
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 185) + preferLive))
        }
    }

    class NewsFragmentLoader(val source: LifecycleOwner,
                             val channel: WeightedPool,
                             val autoLoad: Boolean) {

        fun buildFragment(): Observable<Fragment> {
            Logger.tag(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 153))
                    .d(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 185) + channel)
            // 通过路由取得头条新闻模块
            val news = ARouter.getInstance()
                    .build(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 205))
                    .navigation() as? ToutiaoNews
                    ?: return Observable.error<Fragment>(IllegalStateException(
                            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 88)))
            // Missing config fields are passed to the news module as empty strings rather than
            // null.
            val application = AppComponentHolder.baseAppComponent.application()

            news.openNews(application, channel.config.sdkCode
                    ?: "", channel.config.promoteId ?: "", channel.config.sdkAppid
                    ?: "", AppSession.instance.sessionMap)

            val builder = news.createNewsCard(channel.config.cardSdkType
                    ?: "", channel.config.cardAppid ?: "", channel.config.cardCode
                    ?: "", channel.config.cardPromoteId ?: "", channel.config.cardExtraType
                    ?: "", channel.config.cardExtraAppid ?: "")
            // The card builder is attached to the lifecycle owner before build() produces the
            // Observable.
            builder.attach(source)
            var result: Observable<Fragment> = builder.build()
            if (autoLoad) {
                result = result.map {
                    // Each emitted item is cast to Fragment before wrapping, so a non-Fragment
                    // item surfaces as an error in the stream.
                    news.wrapFragment(it as Fragment)
                }
            }
            return result
        }
    }

}
