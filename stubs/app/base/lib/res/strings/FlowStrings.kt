// Stand-in for a hidden-string table of the flow pages: decodes nothing; each string (the unlock page's two ad
// unit ids and three event names) is a placeholder.
package app.base.lib.res.strings

import hidden.strings.HiddenStrings

object FlowStrings {
    @JvmStatic fun unlockTitle(): String = HiddenStrings.placeholder(byteArrayOf(), "unlockTitle")
    @JvmStatic fun unlockSubtitle(): String = HiddenStrings.placeholder(byteArrayOf(), "unlockSubtitle")
    @JvmStatic fun adShowEvent(): String = HiddenStrings.placeholder(byteArrayOf(), "adShowEvent")
    @JvmStatic fun adImpressionEvent(): String = HiddenStrings.placeholder(byteArrayOf(), "adImpressionEvent")
    @JvmStatic fun adExposureEvent(): String = HiddenStrings.placeholder(byteArrayOf(), "adExposureEvent")
}
