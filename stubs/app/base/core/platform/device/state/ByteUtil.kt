// Stand-in for the base library's device-state flag (not in the tree): the flagged feature is off on this host.
package app.base.core.platform.device.state

object ByteUtil {
    @JvmField
    val featureEnabled: Boolean = false
}
