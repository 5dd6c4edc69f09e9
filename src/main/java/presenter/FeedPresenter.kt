package presenter

/** Shows the loading and error states of a feed list. */
interface FeedPresenter {
    fun showLoading()
    fun hideLoading()
    fun showError()

    /** The list with the given tag starts loading, or is let go; an item of it was clicked. */
    fun load(tag: String) {}
    fun reset(tag: String) {}
    fun onClick() {}

    /** A message, or an error, for the user. */
    fun showMessage(message: String) {}
    fun showError(message: String) {}
}
