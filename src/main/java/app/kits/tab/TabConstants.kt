/*
 * Holds shared, mutable tab-bar text settings: a 14f bottom text size and a text resource id, plus
 * one helper call when the object is initialized.
 */
package app.kits.tab

import app.kits.tab.ui.TabResources

object TabConstants {
    @JvmField
    var bottomTextSize: Float = 14.0f

    @JvmField
    var kitsBottomText: Int = TabResources.kits_bottom_text

    init {
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 122)
    }
}
