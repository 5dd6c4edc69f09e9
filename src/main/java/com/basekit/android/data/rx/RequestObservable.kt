/*
 * An Observable that reads one string from the default MMKV instance on an IO-scheduler thread and
 * emits it once to each subscriber.
 */
package com.basekit.android.data.rx

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 以 Rx 方式从默认 MMKV 实例读出 [Request] 的值（KvStore.put 的读端），在 IO 线程读
 */
class RequestObservable(private val request: Request) : Observable<String>() {
    override fun subscribeActual(observer: Observer<in String>) {
        // A null from decodeString falls back to the default, because RxJava's fromCallable turns
        // a null result into an error.
        fromCallable { MMKV.defaultMMKV().decodeString(request.key, request.defaultValue) ?: request.defaultValue }
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
    }
}
