/*
 * Single-method Boolean callback; ProxyConfig holds one separately from CacheFlagListener.
 */
package app.proxy.config.listener

interface CacheStateListener {
  fun onChanged(flag: Boolean)
}
