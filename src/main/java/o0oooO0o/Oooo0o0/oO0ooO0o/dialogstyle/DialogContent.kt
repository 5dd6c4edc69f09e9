/*
 * Contract for dialog content: its size, its inflated view, and theme and animation resources.
 */
package o0oooO0o.Oooo0o0.oO0ooO0o.dialogstyle

import android.view.LayoutInflater
import android.view.View

interface DialogContent {

    fun getWidth(): Int

    fun getHeight(): Int

    fun createView(inflater: LayoutInflater): View?

    fun getTheme(): Int

    fun getAnimation(): Int
}
