// Stand-in for the base library's app-key formatter (not in the tree): gives the key as it is.
package app.base.core.platform.device.state

object KeyFormatter {
    @JvmStatic
    fun format(key: String): String = key
}
