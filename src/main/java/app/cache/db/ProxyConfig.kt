/*
 * Holds mutable proxy settings, namely two cache listeners, a cache file name and an
 * AdStateTracker, shared through one lazily created instance.
 */
package app.cache.db

import app.proxy.config.listener.CacheFlagListener
import app.proxy.config.listener.CacheStateListener
import app.util.text.codec.impl.StringDecoder
import bytestring.decryptor.ByteStringDecoder

class ProxyConfig {
  var cacheFlagListener: CacheFlagListener? = null

  var cacheStateListener: CacheStateListener? = null
  companion object InstanceProvider {
    /**
     * Created on first access; lazy's default mode synchronizes that creation across threads.
     */
    val instance by lazy {
      ProxyConfig()
    }

    init {
      StringDecoder.decodeBytes(byteArrayOf(), 212)
    }
  }

  /**
   * Set per instance from the decoder result; being a var, callers may replace it.
   */
  var cacheFileName = ByteStringDecoder.decode(byteArrayOf(), 60)

  var adStateTracker: AdStateTracker? = null
}
