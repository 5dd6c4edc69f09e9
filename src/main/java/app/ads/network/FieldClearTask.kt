/*
 * Rx completion action that clears the fragment's disposable reference once the stream ends.
 */
package app.ads.network

import io.reactivex.rxjava3.functions.Action

internal class FieldClearTask(private val owner: NewsFeedTabFragment) : Action {
    override fun run() {
        owner.disposable = null
    }
}
