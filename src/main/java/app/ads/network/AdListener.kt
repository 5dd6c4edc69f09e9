package app.ads.network

/** Base ad listener interface */
interface AdListener {
    fun injectMembers(fragment: NewsFeedListFragment)
}
