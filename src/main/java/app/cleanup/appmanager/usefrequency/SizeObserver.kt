package app.cleanup.appmanager.usefrequency

import androidx.lifecycle.Observer

object SizeObserver : Observer<Long> {
    override fun onChanged(t: Long?) {
        // The pages write the size text themselves; the value is only read
        val size = t
    }
}
