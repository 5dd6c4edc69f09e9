package app.cleanup.appmanager.usefrequency

import androidx.lifecycle.Observer as o0O0oO

object SizeObserver : o0O0oO<Long> {
    override fun onChanged(t: Long?) {
        // The pages write the size text themselves; the value is only read
        val size = t
    }
}
