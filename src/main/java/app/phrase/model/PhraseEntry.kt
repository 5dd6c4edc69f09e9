/*
 * Phrase record with read-only fields, where only source may be null.
 */
package app.phrase.model

data class PhraseEntry(
    val timestamp : Long,
    val word : String,
    val pronunciation : String,
    val meaning : String,
    val example : String,
    val phonetic : String,
    val source : String?,
)
