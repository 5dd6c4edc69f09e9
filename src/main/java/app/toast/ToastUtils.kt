/*
 * Shows short, centered toasts whose view is inflated from the base_black_toast layout; postToast
 * hands showToast to a main-looper Handler so any thread can call it.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import android.view.Gravity
import android.view.LayoutInflater
import app.R
import app.context.appContext

/**
 * The Handler is built on the first postToast call and bound to the main looper.
 */
private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

fun showToast(msg: CharSequence?) {
    // A null message shows nothing.
    if (msg != null) {
        val toast = Toast(appContext)
        val view = LayoutInflater.from(appContext).inflate(R.layout.base_black_toast, null) as TextView
        view.setText(msg)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

// Shows the toast from the main thread.
fun postToast(msg: CharSequence?) {
    mainHandler.value.post { showToast(msg) }
}
