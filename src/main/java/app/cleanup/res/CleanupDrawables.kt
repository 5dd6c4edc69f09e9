package app.cleanup.res

import net.qiandroiddk.rufctssonar.R

/** Drawables of the clean module. */
object CleanupDrawables {
    @JvmField val cleanup_divider = R.drawable.cleanup_divider
}
