package app.phrase.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the phrase on the IO dispatcher, then publishes it to liveValue.
suspend fun AdRequestContext.loadPhrase() {

    phraseRepository().phraseStore.clear()
    val repository = phraseRepository()
    val loadRet = withContext(Dispatchers.IO) {
        repository.getPhrase()
    }

    liveValue.value = loadRet
}
