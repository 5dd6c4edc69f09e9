/*
 * Looks up a child view by id and returns null instead of throwing on failure.
 */
package app.core.android.view

import android.view.View

object ViewFinder {
    fun <T : View?> findView(view: View, id: Int): T? {
        return try {
            // T is erased, so this cast does not catch a wrong T; a mismatch fails later at the
            // caller.
            @Suppress("UNCHECKED_CAST")
            view.findViewById<View>(id) as? T
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
