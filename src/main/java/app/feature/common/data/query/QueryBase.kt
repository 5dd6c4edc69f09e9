package app.feature.common.data.query

/** Base of the search page's queries. */
open class QueryBase
