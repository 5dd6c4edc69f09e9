/*
 * Returns the Resources held by the top-level appResources property on each call.
 */
package app.base

import android.content.res.Resources
import app.context.appResources

object AppResources {
    fun get(): Resources = appResources
}
