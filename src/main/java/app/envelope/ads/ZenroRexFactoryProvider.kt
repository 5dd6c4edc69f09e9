/*
 * Builds a ScenesViewModel for ViewModelProvider. It throws IllegalArgumentException when the
 * requested class cannot accept a ScenesViewModel.
 */
package app.envelope.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ZenroRexFactoryProvider : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(ScenesViewModel::class.java))
            throw IllegalArgumentException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 88))
        return ScenesViewModel() as T
    }
}
