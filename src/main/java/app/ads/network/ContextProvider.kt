package app.ads.network

import android.content.Context
import app.base.di.AppComponentHolder
import javax.inject.Provider

/** The application context, for the feed source built from [entry]. */
class ContextProvider(private val entry: ConfigEntry) : Provider<Context> {
    override fun get(): Context = AppComponentHolder.baseAppComponent.application()
}
