package core.cleanup.gallery.manager

import app.task.ListenerRegistry

class GalleryManager {
    /** The recycle-bin records picked by the user. */
    val recycledItems: ListenerRegistry.Selection get() = ListenerRegistry.getInstance().listeners

    companion object {
        private val instance = GalleryManager()

        fun getInstance(): GalleryManager = instance
    }
}
