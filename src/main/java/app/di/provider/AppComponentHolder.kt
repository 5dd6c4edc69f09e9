package app.di.provider

import app.di.provider.flags.AppConfigImpl
import app.state.AppContext
import app.text.StringDecoder

internal class AppComponentHolder {

    companion object {
        val appComponentLazy = lazy { AppComponentHolder() }

        init {
            // Decodes an obfuscated string at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 73)
        }
    }

    val factoryLazy = lazy { AppConfigImpl() }

    var appComponent: AppContext? = null
}
