/*
 * Returns ApiFactory.createClient(null) on each call; @JvmStatic exposes it to Java as a static
 * method.
 */
package app.base.lib.core.util.http

import app.network.ApiFactory
import okhttp3.OkHttpClient

object HttpClients {

    /** ApiFactory 的 OkHttpClient：总打印请求日志、不走系统代理（log、noProxy 两个参数不起作用） */
    @JvmStatic
    fun create(log: Boolean, noProxy: Boolean): OkHttpClient = ApiFactory.createClient(null)
}
