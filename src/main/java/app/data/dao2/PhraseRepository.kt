/*
 * Declares lookups over phrase data: find methods return one PhraseEntry or null, list methods
 * return strings for a search term and a limit, and every string parameter accepts null.
 */
package app.data.dao2

import app.phrase.model.PhraseEntry

interface PhraseRepository {

    fun findWord(word: String?, from: String?): PhraseEntry?

    fun findPhonetic(phonetic: String?, from: String?): PhraseEntry?

    fun findExample(search: String?, column: String?): PhraseEntry?

    fun listWords(search: String?, limit: Int): List<String>

    fun findRelated(search: String?, column: String?): PhraseEntry?

    fun findRandom(): PhraseEntry?

    fun listRecent(search: String?, limit: Int): List<String>

    fun listFavorites(search: String?, limit: Int): List<String>

    fun listSuggestions(search: String?, limit: Int): List<String>
}
