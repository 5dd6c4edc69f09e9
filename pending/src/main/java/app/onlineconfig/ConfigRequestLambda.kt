package app.onlineconfig

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref

suspend fun runConfigRequest(sig: Ref.ObjectRef<Any?>) {
    val signedParams = sig.element as String
    val holder = Ref.ObjectRef<Any?>()
    holder.element = null

    val svc = AppSession.apiHolder.value as OnlineConfigApi
    val call = svc.fetchAppConfig(signedParams).ooOoO0o0(CoroutineCallback)
    val regCall = call
        .ooOO0O0(Callback2(holder))
        .doOnNext(FetchOnlineConfig2Marker)
        .oooo0000(AndroidSchedulers.mainThread())
        .o0OOoOo0(DrawableLookup)
    AppSession.sessionJob = regCall.subscribeBy(
        onError = ConfigErrorHandler,
        onNext = liveValueRef(holder)
    )
}
