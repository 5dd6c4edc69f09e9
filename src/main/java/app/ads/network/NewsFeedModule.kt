package app.ads.network

import app.base.core.main.common.EntryKind
import app.core.internal.common.ui.fragment.ActivityProvider

/** What a news list is built from: the channel it lists and the activity that hosts it. */
class NewsFeedModule(val source: String, val activityProvider: ActivityProvider) {
    fun provideSource(): String = source

    fun provideConfigEntry(): ConfigEntry = ConfigEntry(source, EntryKind(), "")
}
