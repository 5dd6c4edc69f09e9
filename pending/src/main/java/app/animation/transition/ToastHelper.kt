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

object ToastHelper

fun ToastHelper.showToast(msg: String, view: View?, isIconColor: Boolean, duration: Int) {
    val context = AppComponentHolder.baseAppComponent.context()
    val icon = oooo0000.OOOO0O0.ooOO0O0.oO0ooO0o.oO0ooO0o.OOOO0O0(
        context,
        o0o0O0O0.oO0ooO0o.oO0ooO0o.OOOO0O0.ic_info_outline_white_24dp
    )
    val textFont = o0o0O0O0.oO0ooO0o.oO0ooO0o.oO00ooOo.OOOO0O0
    @SuppressLint("ShowToast") val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    val toastView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
        o0o0O0O0.oO0ooO0o.oO0ooO0o.o0OOoOo0.toast_layout, null
    )
    val toastIcon = toastView.findViewById<ImageView>(o0o0O0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.toast_icon)
    val toastText = toastView.findViewById<TextView>(o0o0O0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.toast_text)
    val toastBackground = oooo0000.OOOO0O0.ooOO0O0.oO0ooO0o.oO0ooO0o.OOOO0O0(
        context,
        o0o0O0O0.oO0ooO0o.oO0ooO0o.OOOO0O0.toast_frame
    ) as NinePatchDrawable
    val backgroundTint = ContextCompat.getColor(context, o0o0O0O0.oO0ooO0o.oO0ooO0o.oO0ooO0o.infoColor)
    val textTint = ContextCompat.getColor(context, o0o0O0O0.oO0ooO0o.oO0ooO0o.oO0ooO0o.defaultTextColor)
    toastBackground.setColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN)
    toastView.background = toastBackground
    if (icon == null) {
        throw IllegalArgumentException(
            "Avoid passing 'icon' as null if 'withIcon' is set to true"
        )
    }
    if (o0o0O0O0.oO0ooO0o.oO0ooO0o.oO00ooOo.o0OOoOo0) {
        icon.setColorFilter(textTint, PorterDuff.Mode.SRC_IN)
    }
    toastIcon.background = icon
    toastText.text = msg
    toastText.setTextColor(textTint)
    toastText.typeface = textFont
    toastText.setTextSize(2, o0o0O0O0.oO0ooO0o.oO0ooO0o.oO00ooOo.o00o0oOO.toFloat())
    toast.view = toastView
    if (!o0o0O0O0.oO0ooO0o.oO0ooO0o.oO00ooOo.oO00ooOo) {
        // Replace the previously shown toast instead of queueing behind it
        if (o0o0O0O0.oO0ooO0o.oO0ooO0o.oO00ooOo.o0oooO0o != null) {
            o0o0O0O0.oO0ooO0o.oO0ooO0o.oO00ooOo.o0oooO0o.cancel()
        }
        o0o0O0O0.oO0ooO0o.oO0ooO0o.oO00ooOo.o0oooO0o = toast
    }
    toast.show()
}
