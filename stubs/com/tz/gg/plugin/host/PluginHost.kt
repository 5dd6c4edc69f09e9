// Stand-in for the plugin host framework (outside code, not served): no plugin is loaded on this host.
package com.tz.gg.plugin.host

object PluginHost {

    class Plugin(val version: String, val sign: String)

    fun isLoaded(): Boolean = false

    fun current(): Plugin? = null
}
