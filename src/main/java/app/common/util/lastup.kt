package app.common.util

import app.animation.transition.DateUtils

/** A stored plan's last update: one from an earlier day (or none) counts as the default, and the plan starts over. */
@Suppress("ClassName")
object lastup {
    fun isDefault(time: Long?): Boolean = time == null || DateUtils.isNotToday(time)
}
