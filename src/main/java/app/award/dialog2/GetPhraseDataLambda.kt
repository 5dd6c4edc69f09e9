/*
 * Builds the AwardConfig for a four by four grid quiz, retrying until the phrase data it needs is
 * available. Each pass draws a random correctRow and correctCol, reads the cached current phrase,
 * takes its text for field correctCol, and asks phraseApi for an option entry. A missing cache
 * waits a second and a missing option retries at once, both with new random picks. The grid is
 * then filled from both phrases, three other choices are fetched, and the answer text is mixed in
 * among them before everything is returned together.
 */
package app.award.dialog2

import android.util.Log
import app.award.model.AwardConfig
import app.award.model.LabeledEntry
import app.award.model.NamedItem
import app.phrase.model.PhraseEntry
import kotlinx.coroutines.delay

class GetPhraseDataLambda constructor(private val phraseRepository: PhraseRepository){
    suspend operator fun invoke(): AwardConfig {
        while (true) {
            val phraseWordIndex = PhraseRepository.DEFAULT_INDEX
                // Both indices fall in 0..3, the four field indices that
                // PhraseRepository.getPhraseText maps to distinct fields.
                val correctRow = (0..3).random()
                val correctCol = (0..3).random()

                val tag = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 124)
                val builder = StringBuilder()
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oO0o(byteArrayOf(), 209, builder, correctRow)
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oo0(byteArrayOf(), 17, builder, correctCol)
                Log.i(
                    tag,
                    builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 253))
                        .append(1.0f).toString()
                )

                val currentPhrase: PhraseEntry? = phraseRepository.phraseApi.getCache()
                Log.i(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 3),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 174) + currentPhrase
                )

                if (currentPhrase == null) {
                    Log.i(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 73),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 212)
                    )
                    // wait for the phrases to be loaded before asking again
                    delay(1000)
                    continue
                }

                // phraseText is the field of currentPhrase chosen by correctCol, for example
                // meaning when correctCol is 1; it becomes questionWord, the crossing cell's text
                // and the answer inserted into phraseList.
                val phraseText = phraseRepository.getPhraseText(currentPhrase, correctCol)
                Log.i(
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 141),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 84) + phraseText
                )

                // The returned entry supplies the texts of the answer row in the grid.
                val typeEntry = phraseRepository.phraseApi.getPhrase(correctRow, phraseText, currentPhrase.word, 1.0f)
                Log.i(
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 83),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 179) + typeEntry
                )

                // A null option restarts the loop immediately, with no delay and with a freshly
                // drawn row and column.
                if (typeEntry == null) {
                    Log.i(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 17),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 27)
                    )
                    continue
                }

                // Filled row-major, so the cell at rowIndex, colIndex sits at index rowIndex * 4 +
                // colIndex, giving 16 entries.
                val entries = ArrayList<LabeledEntry>()

                for (rowIndex in 0..3) {
                    for (colIndex in 0..3) {
                        // The crossing test must come first, since that cell also satisfies both
                        // single-line tests and would otherwise lose isCorrect. For correctRow 2
                        // and correctCol 1, grid row 1 holds the option's texts by column, grid
                        // column 2 holds the current phrase's texts by row, and index 6 is the
                        // correct cell, whose text equals phraseText.
                        when {
                            // Crossing cell: the answer, taken from the current phrase
                            colIndex == correctRow && rowIndex == correctCol -> {
                                entries.add(
                                    LabeledEntry(
                                        phraseText = getPhraseTextOf(currentPhrase, rowIndex),
                                        isCorrect = true
                                    )
                                )
                            }
                            // Answer row: texts of the option phrase by column
                            rowIndex == correctCol -> {
                                entries.add(
                                    LabeledEntry(
                                        phraseText = getPhraseTextOf(typeEntry, colIndex)
                                    )
                                )
                            }
                            // Answer column: texts of the current phrase by row
                            colIndex == correctRow -> {
                                entries.add(
                                    LabeledEntry(
                                        phraseText = getPhraseTextOf(currentPhrase, rowIndex)
                                    )
                                )
                            }
                            // All other positions are empty
                            else -> {
                                entries.add(LabeledEntry(phraseText = null))
                            }
                        }
                    }
                }

                // Three other choices; the answer text is inserted at a random position
                val remainingArr = phraseRepository.phraseApi.getPhrases(
                    phraseWordIndex = correctRow,
                    phraseText,
                    count = 3,
                    1.0f
                )?.map { NamedItem(text = it) }
                    ?: throw NullPointerException(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 228))

                val phraseList = ArrayList<NamedItem>()
                remainingArr.forEach {
                    phraseList.add(it)
                }

                // The insertion index is drawn from 0..size inclusive, so with three choices the
                // answer can land at any of four positions, including the end; fewer returned
                // choices shrink that range.
                phraseList.add(
                    (0..remainingArr.size).random(), NamedItem(
                        text = phraseText
                    )
                )

                // Returning here is the only way out of the loop.
                return AwardConfig(
                    correctRow = correctRow,
                    correctCol = correctCol,
                    question = currentPhrase,
                    option = typeEntry,
                    questionWord = phraseText,
                    gridData = entries,
                    phraseList = phraseList
                )
            }
    }

    /**
     * Delegates to the repository so grid cells use the same index-to-field mapping as phraseText.
     */
    private fun getPhraseTextOf(phrase: PhraseEntry, index: Int): String {
        return phraseRepository.getPhraseText(phrase, index)
    }
}
