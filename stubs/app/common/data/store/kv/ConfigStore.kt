// Stand-in for the Vimedia core SDK's MM config (not available here): the online settings, key to value.
package app.common.data.store.kv

class ConfigStore {
    private val values = HashMap<String, String>()

    fun now(key: String, default: String): String = values[key] ?: default
}
