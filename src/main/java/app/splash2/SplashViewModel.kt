/*
 * Holds splash loading progress as LiveData and cancels the stored job on release.
 */
package app.splash2

import app.ui.base.binding.BaseViewModel
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData

class SplashViewModel : BaseViewModel() {

    var job: Job? = null

    val progress = MutableLiveData<Float>()

    override fun release() {
        job?.cancel()
    }
}
