package app.cooldown

import androidx.lifecycle.Observer
import com.vellafen.sceneslib.ui.LottieFragment

/** The page shows itself as loading until the scene's ad is ready. */
class AdReadyObserver(val fragment: LottieFragment<*, *>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.setLoadingState(!value)
    }
}
