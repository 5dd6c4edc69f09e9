/*
 * Returns the application-wide Resources held in appResources.
 */
package com.cleanup.ui.util

import android.content.res.Resources
import app.context.appResources

object ResUtil {
    fun getResources(): Resources = appResources
}
