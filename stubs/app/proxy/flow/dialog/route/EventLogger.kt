// Stand-in for a hidden-string table of the flow rules: decodes nothing; its two flow source names are placeholders.
package app.proxy.flow.dialog.route

import hidden.strings.HiddenStrings

object EventLogger {
    object StringTable {
        @JvmField val firstText: String = HiddenStrings.placeholder(byteArrayOf(), "firstText")
        @JvmField val secondText: String = HiddenStrings.placeholder(byteArrayOf(), "secondText")
    }
}
