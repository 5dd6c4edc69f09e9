/*
 * Single-method callback taking a Boolean enabled value; ProxyConfig holds one.
 */
package app.proxy.config.listener

interface CacheFlagListener {
  fun onChanged(enabled: Boolean)
}
