/*
 * Declares the contract a proxy component implements: setup and intent handling from a Context,
 * start and stop control, name, mode, version and enabled queries, and adding or removing
 * ProxyCallback listeners.
 */
package app.cache.db

import android.content.Context
import android.content.Intent

interface AppProxyHandler {

  fun init(context: Context)

  fun onReceive(context: Context, intent: Intent)

  fun getMode(): ProxyMode

  fun getName(): String

  fun isEnabled(): Boolean

  fun handleIntent(context: Context, intent: Intent)

  fun start()

  fun stop()

  fun getVersion(): String

  fun registerCallback(proxyCallback: ProxyCallback)

  fun unregisterCallback(proxyCallback: ProxyCallback)
}
