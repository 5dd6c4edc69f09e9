package app.onlineconfig

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** RxKotlin's subscribeBy as the config code calls it: a null onError keeps RxJava's default; [defaults] is its mask. */
object RxUtils {
    fun <T : Any> subscribe(single: Single<T>, onError: ((Throwable) -> Unit)?, onSuccess: (T) -> Unit, defaults: Int): Disposable =
        if (onError == null) single.subscribe { onSuccess(it) } else single.subscribeBy(onError, onSuccess)
}
