package app.phrase.model.impl

import app.phrase.model.PhraseEntry
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/**
 * The idiom database as the quiz reads it: a random idiom, an idiom other than [word] with [text] at place [index]
 * (0..3), and [count] other characters for place [phraseWordIndex].
 */
class PhraseRepositoryImpl {
    private val dao get() = PhraseDatabase.database.value.phraseDao()

    fun getCache(): PhraseEntry? = dao.findRandom()

    @Suppress("UNUSED_PARAMETER")
    fun getPhrase(index: Int, text: String, word: String, weight: Float): PhraseEntry? = when (index) {
        0 -> dao.findWord(text, word)
        1 -> dao.findPhonetic(text, word)
        2 -> dao.findExample(text, word)
        else -> dao.findRelated(text, word)
    }

    @Suppress("UNUSED_PARAMETER")
    fun getPhrases(phraseWordIndex: Int, text: String, count: Int, weight: Float): List<String>? = when (phraseWordIndex) {
        0 -> dao.listWords(text, count)
        1 -> dao.listRecent(text, count)
        2 -> dao.listFavorites(text, count)
        else -> dao.listSuggestions(text, count)
    }
}
