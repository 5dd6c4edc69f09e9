/*
 * Accessors for the shared appContext and appResources; getAppContext and getContext are
 * identical.
 */
package app.context

import android.content.Context
import android.content.res.Resources

object AppContext {

    fun getAppContext(): Context = appContext

    fun getContext(): Context = appContext

    fun getAppResources(): Resources = appResources
}
