/*
 * Mutable dialog display options as plain Java fields, defaulting to not cancelable, visible,
 * alpha 255 and no anchor.
 */
package o0oooO0o.Oooo0o0.oO0ooO0o.dialogstyle

import android.view.View

class DialogStyle {
    @JvmField
    var gravity = 0
    @JvmField
    var cancelable = false
    @JvmField
    var alpha = 255
    @JvmField
    var visible = true
    @JvmField
    var width = 0
    @JvmField
    var anchorView: View? = null
}
