// Stand-in for the Vimedia SDK's key-value store (not available here): kept in the host's shared preferences.
package app.platform.config.store.phrase

import app.base.lib.common.storage.prefs.SharedPrefs

object PhraseScreen {
    @JvmStatic
    fun put(key: String, value: String) = SharedPrefs.putString(key, value)
}
