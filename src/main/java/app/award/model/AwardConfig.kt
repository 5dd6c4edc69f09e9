/*
 * Holds one board's data: two integer coordinates, two PhraseEntry values, a label and two lists,
 * compared by value. The secondary constructor passes the loader's ArrayLists and positional names
 * straight to the primary one, so correctRow becomes rank and correctCol becomes count. equals,
 * hashCode and toString all cover the same seven properties, so configs built from equal data
 * compare equal and hash alike.
 */
package app.award.model

import app.phrase.model.PhraseEntry

class AwardConfig(
    val rank: Int,
    val count: Int,
    val primary: PhraseEntry,
    val secondary: PhraseEntry,
    val label: String,
    val tags: List<LabeledEntry>,
    val items: List<NamedItem>
) {
    // the quiz loader's names for the board (the lists as it builds them)
    constructor(
        correctRow: Int, correctCol: Int, question: PhraseEntry, option: PhraseEntry, questionWord: String,
        gridData: ArrayList<LabeledEntry>, phraseList: ArrayList<NamedItem>
    ) : this(correctRow, correctCol, question, option, questionWord, gridData as List<LabeledEntry>, phraseList as List<NamedItem>)

    // the page's names: the grid's cells, and the blank's row and column
    val cells get() = tags
    val row get() = count
    val column get() = rank

    override fun hashCode(): Int {
        // Folds with multiplier 31, starting from rank and mixing each property in declaration
        // order; list hashes depend on element order.
        var hash = rank
        hash = hash * 31 + count
        hash = hash * 31 + primary.hashCode()
        hash = hash * 31 + secondary.hashCode()
        hash = hash * 31 + label.hashCode()
        hash = hash * 31 + tags.hashCode()
        hash = hash * 31 + items.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Lists compare element by element in order, so the same entries rearranged make two
        // configs unequal.
        return other is AwardConfig &&
                rank == other.rank &&
                count == other.count &&
                primary == other.primary &&
                secondary == other.secondary &&
                label == other.label &&
                tags == other.tags &&
                items == other.items
    }

    override fun toString(): String {
        // Each property follows its own prefix string; the filled builder then goes to a helper
        // whose return value is the result.
        val builder = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 107)).append(rank)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 204)).append(count)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 198)).append(primary)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 29)).append(secondary)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 220)).append(label)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 115)).append(tags)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 38)).append(items)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(-26), 207, builder)
    }
}
