/*
 * Mutable holder for one query string, empty by default.
 */
package app.search.viewmodel

class QueryHolder(
    @JvmField var query: String = ""
)
