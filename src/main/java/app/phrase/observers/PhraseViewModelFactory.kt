package app.phrase.observers

import androidx.lifecycle.ViewModel as oOoo0o
import androidx.lifecycle.ViewModelProvider as oOooO000

@Suppress("UNCHECKED_CAST")
class PhraseViewModelFactory : oOooO000.Factory {
    override fun <T : oOoo0o> create(modelClass:Class<T>):T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 125))
    }
}
