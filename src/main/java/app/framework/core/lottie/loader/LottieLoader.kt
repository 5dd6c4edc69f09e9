/*
 * Each subscription starts its own fromAsset load, and the caller's transformer is composed onto
 * the resulting Observable.
 */
package app.framework.core.lottie.loader

import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/** 从 assets 加载 Lottie 动画；加载失败时只记日志，不发出结果 */
class LottieLoader(private val request: LottieRequest) {

    fun load(transformer: ObservableTransformer<LottieComposition, LottieComposition>): Observable<LottieComposition> =
        Observable.create<LottieComposition> { emitter ->
            val context = AppComponentHolder.baseAppComponent.context()
            // An empty cacheKey is replaced by the asset name, so keyless requests for one asset
            // share a cache entry.
            LottieCompositionFactory.fromAsset(context, request.assetName, request.cacheKey.ifEmpty { request.assetName })
                .addListener {
                    emitter.onNext(it)
                    emitter.onComplete()
                }
                .addFailureListener {
                    LogFacade.getLogger("lottie").warn("load ${request.assetName}: $it")
                    // Completing without onNext gives subscribers an empty stream, so onError
                    // never runs for an asset that fails to load.
                    emitter.onComplete()
                }
        }.compose(transformer)
}
