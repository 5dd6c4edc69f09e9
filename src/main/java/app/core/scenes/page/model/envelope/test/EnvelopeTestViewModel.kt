package app.core.scenes.page.model.envelope.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.model.RankedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The red-packet speed test: times a connection to each app's host and ranks it by that delay (milliseconds; below 0
 * while not measured). [progress] is the share of the started measurements that have ended, in percent.
 */
class EnvelopeTestViewModel : ViewModel() {
    val envelopeList = MutableLiveData<List<RankedItem>>()
    val progress = MutableLiveData<Int>()
    var isNetworkConnected = false
    var firstLoad = false
    var startTime = 0L
    var totalCount = 0
    private var finished = 0

    fun startAnimation(list: List<RankedItem>, index: Int) {
        val item = list[index]
        viewModelScope.launch {
            item.priority = withContext(Dispatchers.IO) { measure(item.host) }
            finished++
            envelopeList.value = list
            progress.value = if (totalCount <= 0) 100 else (finished * 100 / totalCount).coerceAtMost(100)
            if (finished >= totalCount) finished = 0
        }
    }

    private fun measure(host: String): Int = try {
        Socket().use { it.connect(InetSocketAddress(host, 443), 3000) }
        (System.currentTimeMillis() - startTime).toInt()
    } catch (e: Exception) {
        -1
    }
}
