/*
 * Shows an info-styled custom toast through a ToastHelper extension. It inflates a layout, tints a
 * nine-patch frame with the info color, and sets an info icon and the message. Toasty's global
 * typeface, text size and icon-tint settings are applied. Unless Toasty allows queueing, the last
 * toast is cancelled before this one is shown.
 */
package app.animation.transition

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder
import androidx.appcompat.content.res.AppCompatResources
import app.animation.R
import es.dmoji.toasty.Toasty

object ToastHelper

/**
 * The context always comes from the app component, so this can be called without an Activity.
 */
fun ToastHelper.showToast(msg: String, view: View? = null, isIconColor: Boolean = true, duration: Int = Toast.LENGTH_SHORT) {
    val context = AppComponentHolder.baseAppComponent.context()
    val icon = AppCompatResources.getDrawable(
        context,
        R.drawable.ic_info_outline_white_24dp
    )
    val textFont = Toasty.currentTypeface
    @SuppressLint("ShowToast") val toast = Toast.makeText(context, "", duration)
    val toastView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
        R.layout.toast_layout, null
    )
    val toastIcon = toastView.findViewById<ImageView>(R.id.toast_icon)
    val toastText = toastView.findViewById<TextView>(R.id.toast_text)
    // The cast throws ClassCastException if the frame resource is not a nine-patch.
    val toastBackground = AppCompatResources.getDrawable(
        context,
        R.drawable.toast_frame
    ) as NinePatchDrawable
    val backgroundTint = ContextCompat.getColor(context, R.color.infoColor)
    val textTint = ContextCompat.getColor(context, R.color.defaultTextColor)
    toastBackground.setColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN)
    toastView.background = toastBackground
    // If the icon drawable cannot be loaded, this throws IllegalArgumentException before anything
    // is shown.
    if (icon == null) {
        throw IllegalArgumentException(
            "Avoid passing 'icon' as null if 'withIcon' is set to true"
        )
    }
    if (Toasty.tintIcon) {
        icon.setColorFilter(textTint, PorterDuff.Mode.SRC_IN)
    }
    toastIcon.background = icon
    toastText.text = msg
    toastText.setTextColor(textTint)
    toastText.typeface = textFont
    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font setting.
    toastText.setTextSize(2, Toasty.textSize.toFloat())
    toast.view = toastView
    if (!Toasty.allowQueue) {
        // Replace the previously shown toast instead of queueing behind it
        if (Toasty.lastToast != null) {
            Toasty.lastToast.cancel()
        }
        // Stored even when no earlier toast existed, so the next call can cancel this one.
        Toasty.lastToast = toast
    }
    toast.show()
}
