package app.lib.common.award.helper

import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * 在给出的视图上方提示一句话
 */
object ToastHelper {
    fun showToast(message: String, anchor: View) {
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        Toast.makeText(anchor.context, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, location[1] - anchor.height)
        }.show()
    }
}
