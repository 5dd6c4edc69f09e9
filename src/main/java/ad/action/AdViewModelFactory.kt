/*
 * Gives ViewModelProvider an ActionDispatcher built around a new LazyHolder, and throws
 * IllegalArgumentException for any class that ActionDispatcher cannot be assigned to.
 */
package ad.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.util.lazy.LazyHolder

@Suppress("UNCHECKED_CAST")
class AdViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ActionDispatcher::class.java)) {
            return ActionDispatcher(LazyHolder()) as T
        }
        throw IllegalArgumentException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 217))
    }
}
