package lib.ui.text.size

import app.log.fragment.ComponentRegistry

/** The reader's font setting: the zoom level last posted to ComponentRegistry.textZoom (0 normal, 1 large, 2 larger). */
class FontSettings private constructor() {
    val zoomLevel: Int get() = ComponentRegistry.instance.textZoom.value?.payload ?: 0

    companion object {
        @JvmField
        val instance = FontSettings()

        @JvmStatic
        fun current() = instance
    }
}
