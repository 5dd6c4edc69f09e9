// Stand-in for the device-check helper XUtils (not in the tree, not served): reports a device without the flagged state.
package com.android.internal.utils

import android.content.Context

object XUtils {
    @JvmStatic
    fun dba(context: Context): Boolean = false
}
