/*
 * Declares the lifecycle and display callbacks a view implementation receives. Only onLoadFinished
 * has a default empty body, so implementers must supply every other method.
 */
package app.view.state

import android.content.Context
import app.ad.config.AdRequest

interface ViewCallbacks {

    fun onCreate()

    fun onShow(context: Context, state: ViewState)
    fun onHide(context: Context, request: AdRequest)
    fun onBind(context: Context, request: AdRequest)
    fun onUnbind(context: Context, request: AdRequest)
    fun onOpen(context: Context, state: ViewState)

    fun onResume()
    fun onPause()

    fun onVisibilityChanged(visible: Boolean)

    fun onDestroy()

    /** A feed page has finished loading ([success]: it loaded). */
    fun onLoadFinished(success: Boolean) {}
}
