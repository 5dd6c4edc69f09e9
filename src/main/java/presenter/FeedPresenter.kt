package presenter

/** Shows the loading and error states of a feed list. */
interface FeedPresenter {
    fun showLoading()
    fun hideLoading()
    fun showError()
}
