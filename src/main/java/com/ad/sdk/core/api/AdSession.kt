package com.ad.sdk.core.api

import android.app.Activity
import app.core.internal.common.AppProxy

/** Where an ad can be shown now: the activity resumed last, if it is still open. */
object AdSession {
    @JvmStatic
    fun get(): AdSession = this

    fun current(): Activity? = AppProxy.currentActivity?.get()?.takeUnless { it.isFinishing }
}
