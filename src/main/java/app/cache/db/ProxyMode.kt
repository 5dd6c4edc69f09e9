/*
 * Marker interface; DEFAULT is a shared DefaultProxyMode instance.
 */
package app.cache.db

interface ProxyMode {

  companion object ProxyModes {
    @JvmField
    val DEFAULT: ProxyMode = DefaultProxyMode()

    class DefaultProxyMode : ProxyMode
  }
}
