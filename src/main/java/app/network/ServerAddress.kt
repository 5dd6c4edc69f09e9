/*
 * The getter reads the property on every access, never caching it.
 */
package app.network

/**
 * 服务器地址：唯一的设置，系统属性 app.server.url，默认指向本机的替身服务器（stubs/server/StandInServer）
 */
object ServerAddress {

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("app.server.url", "http://127.0.0.1:8765/")
}
