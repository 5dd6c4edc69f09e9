/*
 * Supplies ZenroRexViewModel instances to ViewModelProvider and rejects incompatible classes with
 * IllegalArgumentException.
 */
package app.zenrorex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ZenroRexViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype such as ViewModel itself also passes this check.
        if (!modelClass.isAssignableFrom(ZenroRexViewModel::class.java))
            throw IllegalArgumentException(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 252))
        return ZenroRexViewModel() as T
    }
}
