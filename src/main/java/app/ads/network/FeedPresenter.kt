package app.ads.network

/** Reports the states of a feed page (loading, empty, retry, shown...) as [EventContracts.ScreenObserver] names them. */
interface FeedPresenter : EventContracts.ScreenObserver
