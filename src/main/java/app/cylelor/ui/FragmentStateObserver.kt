/*
 * Runs the fragment's onDone callback once when a ResultHolder arrives with resultCode -1, but
 * only while ChildFragment.VIDEO is null.
 */
package app.cylelor.ui

import app.model2.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer

class FragmentStateObserver<T>(val fragment: VideoCleanFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        val result = value as ResultHolder
        if (ChildFragment.VIDEO == null) {
            if (result.resultCode == -1) {
                fragment.onDone?.invoke()
            }
            // The callback is cleared whatever the result code, so a later result cannot run it
            // again.
            fragment.onDone = null
        }
    }
}
