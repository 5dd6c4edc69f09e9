package api.impl.interceptor

import android.util.Log
import com.vellafen.api.db.JunkDatabase

/**
 * An interceptor that logs the number of entries in the database.
 */
class DatabaseCountInterceptor : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain) {
        // Get the MenuItem from the chain
        val menuItem = chain.request

        // Only log when the menu item is selected
        if (!menuItem.selected) {
            return
        }

        // Try to get the entries in the database
        try {
            val list = JunkDatabase.getInstance().junkDao().getAll()

            // Log the number of entries
            Log.d(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 0),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 89) + list?.size
            )
        } catch (e: Exception) {
            // Log the error
            Log.d(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 74),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 169) + e.message
            )
        }
    }

    companion object {
        // Runs once when the class is loaded; the result is not kept.
        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 238)
        }
    }
}
