package app.ui.web

import android.webkit.WebView
import app.base.ApiViewModel
import androidx.lifecycle.MutableLiveData
import lib.text.StringDecoder

class EventLogger : ApiViewModel() {
    val title = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val ready = MutableLiveData<Boolean>()

    companion object{
        const val INITIAL = 0

        // Runs the string decoder once when the class is loaded; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 167)
        }
    }

    fun loadUrl(it : WebView, value: String) {
        it.loadUrl(value)
    }
}
