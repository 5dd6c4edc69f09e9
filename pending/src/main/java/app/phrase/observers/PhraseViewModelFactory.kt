package app.phrase.observers

import oooo0000.o0OO0oOO.oOoo0o
import oooo0000.o0OO0oOO.oOooO000

@Suppress("UNCHECKED_CAST")
class PhraseViewModelFactory : oOooO000.OOOO0O0 {
    override fun <T : oOoo0o> oO0ooO0o(modelClass:Class<T>):T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 125))
    }
}
