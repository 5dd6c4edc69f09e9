// Stand-in for a hidden-string table: decodes nothing; the flow path's argument key is a placeholder.
package app.text.constants

import hidden.strings.HiddenStrings

object StringTable {
    @JvmField val flowPathKey: String = HiddenStrings.placeholder(byteArrayOf(), "flowPathKey")
}
