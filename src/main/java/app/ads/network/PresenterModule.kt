package app.ads.network

import presenter.FeedPresenter

/** Gives a news list the presenter it depends on. */
class PresenterModule {
    fun providePresenter(dependency: FeedPresenter): FeedPresenter = dependency
}
