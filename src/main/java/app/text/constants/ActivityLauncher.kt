package app.text.constants

/** How the flow page that a FragmentBinder binds is launched: its count, flag, whether it is on, and animated. */
class ActivityLauncher {
    var count: Int = 0
    var hasFlag: Boolean = false
    var enabled: Boolean = false
    var animated: Boolean = false
}
