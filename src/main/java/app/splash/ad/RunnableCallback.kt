/*
 * Runs the stored action for every Boolean result, ignoring the value itself.
 */
package app.splash.ad

import app.media.track.ResultCallback

class RunnableCallback<T>(private val action: Runnable) : ResultCallback<Boolean?> {
    override fun accept(result: Boolean?) {
        action.run()
    }
}
