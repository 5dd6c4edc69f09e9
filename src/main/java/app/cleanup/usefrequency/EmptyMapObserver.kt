package app.cleanup.usefrequency

import androidx.lifecycle.Observer as o0O0oO

object EmptyMapObserver : o0O0oO<Any> {
    override fun onChanged(t: Any?) {
        // The value is only cast; nothing else is done with it
        val data = t as Map<*, *>?
    }
}
