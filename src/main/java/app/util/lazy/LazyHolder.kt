package app.util.lazy

import app.settings.impl.SettingsStoreImpl
import com.guard.strings.codec.core.StringDecoder

internal class LazyHolder {

    private val provider = lazy { SettingsStoreImpl() }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 185)
        }
    }
}
