package app.ads.network

import android.content.Context

/**
 * AppServices - service locator.
 * Provides access to LiveValue and PrefsStore with lazy initialization.
 */
internal class AppServices(val context: Context) : BaseStore() {

    /** LiveValue service - lazily initialized */
    val helper by lazy { LiveValue(context) }

    /** Store service - lazily initialized */
    val service by lazy { PrefsStore() }
}
