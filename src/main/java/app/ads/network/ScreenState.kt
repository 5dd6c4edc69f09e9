/*
 * Holds screen state. Context and callbacks come from the constructor, title and subtitle start
 * empty, and loaded starts false.
 */
package app.ads.network

import android.content.Context
import app.ads.core.data.settings.SettingsModel

class ScreenState(
    context: Context,
    var callbacks: ItemClickListener
) {
    lateinit var context: Context
    lateinit var title: String
    lateinit var subtitle: String
    /**
     * This has no initial value, so reading it before assignment throws.
     */
    lateinit var model: SettingsModel
    var loaded = false
    init {
        this.context = context
        title = ""
        subtitle = ""
    }
}
