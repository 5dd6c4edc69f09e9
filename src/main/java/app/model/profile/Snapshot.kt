/*
 * Holds a snapshot's nullable fields, each defaulting to zero or empty text.
 */
package app.model.profile

data class Snapshot(
    val timestamp: Long? = 0,
    val count: Int? = 0,
    val title: String? = "",
    val label: String? = "",
)
