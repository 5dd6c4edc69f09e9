/*
 * Top-level accessors read the Application from AppComponentHolder's base component; its context
 * and resources are fetched again on every access.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.base.di.AppComponentHolder

val appContext: Context
    get() = application.applicationContext

val appResources: Resources
    get() = application.resources

val application: Application
    get() = AppComponentHolder.baseAppComponent.application
