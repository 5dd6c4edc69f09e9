/*
 * Extension shorthand that sets an ImageView's drawable from a resource id.
 */
package app.ui.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes

fun ImageView.setImageRes(@DrawableRes resId: Int) = setImageResource(resId)
