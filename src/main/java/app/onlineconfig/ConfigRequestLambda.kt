/*
 * Sends the signed parameters to fetchAppConfig and passes the reply through an Rx chain. The
 * reply is unwrapped to a ConfigBundle and given to ConfigConsumer. It then moves to the main
 * thread for ConfigResultHandler or ThrowableHandler, and ClearStateRunnable runs when the stream
 * ends.
 */
package app.onlineconfig

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

suspend fun runConfigRequest(sig: Ref.ObjectRef<Any?>) {
    // Throws if the element is null or not a String.
    val signedParams = sig.element as String
    // ResponseUnwrapper and ConfigResultHandler share this holder, which starts empty.
    val holder = Ref.ObjectRef<Job?>()
    holder.element = null

    val svc = AppSession.refreshTimeout.value
    val call = svc.fetchAppConfig(signedParams).doOnSubscribe(ConfigCallback)
    val regCall = call
        .map(ResponseUnwrapper<ApiResponse<ConfigBundle>, ConfigBundle>(holder))
        .doOnNext(ConfigConsumer::accept)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(ClearStateRunnable)
    // The subscription replaces whatever AppSession.sessionJob held.
    AppSession.sessionJob = regCall.subscribeBy(
        onError = ThrowableHandler,
        onNext = ConfigResultHandler(holder)
    )
}
