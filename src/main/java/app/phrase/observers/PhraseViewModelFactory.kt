/*
 * Creates a new PhraseViewModel on each call for any requested class assignable from it, and
 * throws IllegalArgumentException for every other class.
 */
package app.phrase.observers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PhraseViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass:Class<T>):T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 125))
    }
}
