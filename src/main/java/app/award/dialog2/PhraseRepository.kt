/*
 * Holds the phrase API and progress storage, each created lazily on first access, maps field
 * indices to phrase texts, and starts the two suspend use cases by passing itself to a new lambda
 * object per call.
 */
package app.award.dialog2

import app.phrase.model.PhraseEntry
import app.phrase.model.impl.PhraseRepositoryImpl
import app.phrase.model.impl.ProgressStorageImpl
import app.phrase.model2.ProgressStorage

class PhraseRepository {

    val phraseApi by lazy{
        PhraseRepositoryImpl()
    }

    val phraseStore: ProgressStorage by lazy{
        ProgressStorageImpl()
    }

    fun getPhraseText(phrase: PhraseEntry, index: Int): String {
        // Indices outside 0..3 fall back to pronunciation, the same text as index 0.
        return when (index) {
            0 -> phrase.pronunciation
            1 -> phrase.meaning
            2 -> phrase.example
            3 -> phrase.phonetic
            else -> phrase.pronunciation
        }
    }

    suspend fun getPhraseData() = GetPhraseDataLambda(this)()

    suspend fun getPhrase() = PhraseRepositoryLambda(this)()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
