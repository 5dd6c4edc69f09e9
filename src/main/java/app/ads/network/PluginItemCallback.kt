package app.ads.network

import app.plugin.stream.model.PluginItem

/** A click on a plugin row of the list counts as a click on the list. */
class PluginItemCallback(private val host: NewsFeedListFragment) : (PluginItem) -> Unit {
    override fun invoke(item: PluginItem) {
        host.presenter.onClick()
    }
}
