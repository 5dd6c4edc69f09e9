/*
 * Bottom tab text size and color live only in TabConstants; each property reads or writes them
 * there on every access.
 */
package com.tz.gg.kits.newtab.config

import app.kits.tab.TabConstants

/**
 * 底部标签文字的样式，存于 [TabConstants]
 */
object TabStyle {

    var textSize: Float
        get() = TabConstants.bottomTextSize
        set(value) {
            TabConstants.bottomTextSize = value
        }

    var textColor: Int
        get() = TabConstants.kitsBottomText
        set(value) {
            TabConstants.kitsBottomText = value
        }
}
