/*
 * Suspends while the view model loads the tab's data, then passes the result to the consumer.
 */
package app.tab.container

import androidx.fragment.app.FragmentActivity
import app.media.track.KeyValuePair
import app.media.track.ResultCallback

internal suspend fun loadTabData(
    viewModel: TabContainerViewModel,
    activity: FragmentActivity,
    tabKey: String,
    consumer: ResultCallback<KeyValuePair<*>>
) {
    val result = viewModel.loadDataSync(activity, tabKey)
    consumer.accept(result)
}
