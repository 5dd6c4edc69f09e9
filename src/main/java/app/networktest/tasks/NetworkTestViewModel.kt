package app.networktest.tasks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cache.CacheEntry
import app.core.android.helpers.launchTask
import app.ui.base.binding.BaseViewModel
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Job

/** The network speed test's steps (task data, download speed, stability) and what they measured. */
class NetworkTestViewModel : BaseViewModel() {

    /** The download speed (bytes a second) as it is measured, or code -1 with the failure; the steps' percent goes to [speedProgress]. */
    class SpeedResult(private val percent: MutableLiveData<Float>) : MutableLiveData<CacheEntry<Long>>() {
        fun setValue(value: Float) = percent.setValue(value)
        fun postValue(value: Float) = percent.postValue(value)
    }

    var job: Job? = null
    var downloadManager: NetworkDownloadManager? = null
    var platform = false

    val speedProgress = MutableLiveData<Float>()
    val speedResult = SpeedResult(speedProgress)
    val progress: SpeedResult get() = speedResult

    /** Milliseconds the task data took to load. */
    val latency = MutableLiveData<Long>()

    private var loadStart = 0L

    fun loadTaskData() {
        latency.setValue(System.currentTimeMillis() - loadStart)
    }

    suspend fun testDelay(): Boolean {
        loadStart = System.currentTimeMillis()
        return getTaskData(this)
    }

    suspend fun testSpeed(owner: LifecycleOwner): Boolean {
        launchTask { downloadTimeout(this) }
        return TaskDataCoroutine(this, owner)
    }

    suspend fun testStability(): Boolean {
        speedProgress.setValue(100f)
        return speedResult.value?.code == 0
    }

    override fun onCleared() {
        downloadManager?.stop()
        super.onCleared()
    }
}

class NetworkTestViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NetworkTestViewModel() as T
}
