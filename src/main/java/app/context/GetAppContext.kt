/*
 * Top-level getter for appContext, callable without the AppContext object.
 */
package app.context

import android.content.Context

fun getAppContext(): Context = appContext
