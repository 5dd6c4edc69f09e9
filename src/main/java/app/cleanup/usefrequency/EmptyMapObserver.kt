package app.cleanup.usefrequency

import androidx.lifecycle.Observer

object EmptyMapObserver : Observer<Any> {
    override fun onChanged(t: Any?) {
        // The value is only cast; nothing else is done with it
        val data = t as Map<*, *>?
    }
}
