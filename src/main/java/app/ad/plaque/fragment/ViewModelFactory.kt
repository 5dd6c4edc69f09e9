/*
 * Supplies FlowViewModel to ViewModelProvider and throws IllegalArgumentException for any other
 * requested class.
 */
package app.ad.plaque.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.codec.Settings2

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also matches supertypes, so requesting ViewModel itself returns a
        // FlowViewModel.
        return if (c.isAssignableFrom(FlowViewModel::class.java)) {
            FlowViewModel() as T
        } else {
            throw IllegalArgumentException(Settings2.ByteStringDecoder.decode(byteArrayOf(), 26))
        }
    }
}
