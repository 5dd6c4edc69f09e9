package app.ads.network

import android.content.Context

/** A value service bound to the application context. */
class LiveValue(val context: Context)
