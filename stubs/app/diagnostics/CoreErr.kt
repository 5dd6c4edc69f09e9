// Stand-in for the base library's device-risk checks CoreErr (not in the tree, not served): reports a device without the flagged state; keeps the level it is given.
package app.diagnostics

import android.content.Context

object CoreErr {
    private var level = 0

    @JvmStatic
    fun isActive(): Boolean = level > 0

    @JvmStatic
    fun checkApplication(context: Context): Boolean = false

    @JvmStatic
    fun isFlagged(): Boolean = false

    @JvmStatic
    fun setLevel(value: Int) {
        level = value
    }
}
