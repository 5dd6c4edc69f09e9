package app.navigation

import app.media.track.ActionDecorator

/** Hands the junk group a list entry opens on to the page it opens, by key. */
class Navigator {

    val tracked = HashMap<String, ActionDecorator>()

    fun track(key: String, decorator: ActionDecorator) {
        tracked[key] = decorator
    }

    companion object {
        @JvmStatic
        var instance: Navigator? = null
    }
}
