package base.ui.state

/** The state of a list's load: its items, loading, or failed. */
interface FeedResult {
    val data: Any?
    fun isSuccess(): Boolean
    fun isLoading(): Boolean
    fun isError(): Boolean
}
