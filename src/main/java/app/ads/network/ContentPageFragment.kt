package app.ads.network

import android.os.Bundle
import app.ads.settings.ResponseInfo
import app.core.common.util.track.target.TrackedTarget
import app.core.sdk.api.model.config.SourceConfig
import app.core.ui.ContentHost

/** One channel page of the news feed: the news list of [category], wired by its [ActivityComponent]. */
class ContentPageFragment : NewsFeedListFragment(), TrackedTarget {
    lateinit var category: Category
    var hostView: ContentHost? = null
    var prefsStore: ResponseInfo? = null
    var cachedAdsEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val target = NamedTarget(category.code, this).apply { sourceConfig = SourceConfig() }
        ActivityComponent(target, ActivityHost(), ActivityModule()).injectMembers(this)
        super.onCreate(savedInstanceState)
    }
}
