/*
 * Builds CoolDownViewModel for a ViewModelProvider, accepting only classes that CoolDownViewModel
 * can be assigned to.
 */
package app.cooldown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CoolDownViewModelProviderFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
         if (!modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
             throw IllegalArgumentException(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 215))
         }
        // The check above guarantees that T is CoolDownViewModel or a supertype of it, so this
        // unchecked cast holds.
        return CoolDownViewModel() as T
    }
}
