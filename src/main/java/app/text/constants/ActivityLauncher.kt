package app.text.constants

/** How the flow page that a FragmentBinder binds is launched: its count, flag, whether it is on, animated, gravity and bounds. */
class ActivityLauncher {
    var count: Int = 0
    var hasFlag: Boolean = false
    var enabled: Boolean = false
    var animated: Boolean = false
    var gravity: Int = 0
    val bounds = IntArray(4)
    @set:JvmName("setIsEnabled")
    var isEnabled: Boolean by this::enabled

    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        bounds[0] = left
        bounds[1] = top
        bounds[2] = right
        bounds[3] = bottom
    }

    fun setGravityMargin(left: Int, top: Int, right: Int, bottom: Int) = setBounds(left, top, right, bottom)
}
