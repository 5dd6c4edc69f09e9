/*
 * Fetches one server setting as text from baseUrl plus settings/ plus the key, using a blocking
 * URL read on an IO thread. One lazily created instance is shared.
 */
package com.lib.base.net

import app.network.ServerAddress
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.URL

/**
 * 读取服务器上的一项配置（settings/<key>），在 IO 线程请求
 */
class ConfigApi private constructor() {

    fun getConfig(key: String): Observable<String> =
        Observable.fromCallable { URL(ServerAddress.baseUrl + "settings/" + key).readText() }
            .subscribeOn(Schedulers.io())

    companion object {
        private val holder by lazy { ConfigApi() }

        fun getInstance(): ConfigApi = holder
    }
}
