/*
 * Solid color drawable that reports a fixed intrinsic height of two pixels.
 */
package app.ads.network

import android.graphics.drawable.ColorDrawable

internal class DividerDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight() = 2
}
