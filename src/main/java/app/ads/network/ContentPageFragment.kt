package app.ads.network

import android.os.Bundle
import app.ads.settings.ResponseInfo
import app.base.core.main.common.EntryKind
import app.core.ui.ContentHost

/** One channel page of the news feed: the news list of [category]. */
class ContentPageFragment : NewsFeedListFragment() {
    lateinit var category: Category
    var hostView: ContentHost? = null
    var prefsStore: ResponseInfo? = null
    var cachedAdsEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = DefaultFeedPresenter()
        viewModelFactory = NewsFeedListFragment.ViewModelFactoryImpl(
            FeedRepository(category.code), presenter, ConfigEntry(category.code, EntryKind(), "")
        )
        super.onCreate(savedInstanceState)
    }
}
