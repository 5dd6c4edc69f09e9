/*
 * Returns the app component's context, fetched again on every call.
 */
package app.main.ui.util

import android.content.Context
import app.base.di.AppComponentHolder

object AppContextHolder {
    fun getContext(): Context = AppComponentHolder.baseAppComponent.context()
}
