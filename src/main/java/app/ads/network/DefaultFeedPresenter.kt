package app.ads.network

import presenter.FeedPresenter

/** The presenter a feed list gets when its host shows no loading or error state of its own. */
class DefaultFeedPresenter : FeedPresenter {
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showError() {}
}
