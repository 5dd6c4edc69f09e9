/*
 * Hands one boolean result to the fragment's callback, then clears it so later results reach no
 * callback.
 */
package app.scenes.task.view

import app.media.track.ResultCallback

class OneShotBooleanConsumer<T>(private val fragment: SceneTaskFragment) :
    ResultCallback<Boolean> {

    override fun accept(result: Boolean) {
        fragment.callback?.invoke(fragment, result)
        fragment.callback = null
    }
}
