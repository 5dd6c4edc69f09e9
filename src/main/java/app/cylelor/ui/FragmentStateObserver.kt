package app.cylelor.ui

import app.model2.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer as Listener

class FragmentStateObserver<T>(val fragment: VideoCleanFragment) : Listener<T?> {
    override fun onChanged(value: T?) {
        val result = value as ResultHolder
        if (ChildFragment.VIDEO == null) {
            if (result.resultCode == -1) {
                fragment.onDone?.invoke()
            }
            fragment.onDone = null
        }
    }
}
