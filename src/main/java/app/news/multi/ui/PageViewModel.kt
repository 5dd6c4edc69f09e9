package app.news.multi.ui

import app.base.ApiViewModel
import app.media.track.KeyValuePair
import app.news.api.ApiStrings
import app.news.manager.NewsCacheManager
import app.secure.text.codec.cipher.StringCipher
import app.view.state.StringPair
import app.view.state.ViewCallbacks
import androidx.lifecycle.MutableLiveData

class PageViewModel(val controller: ApiStrings) : ApiViewModel() {

    companion object{
        // Runs the string decoder once when the class is loaded; the result is not kept.
        init {
            StringCipher.decode(byteArrayOf(), 248)
        }
    }

    var settings : ViewCallbacks? = null
    val pages = MutableLiveData<KeyValuePair<List<StringPair>>>()
    var type = -1
    var url = ""

    override fun reset() {
        // Only pages of type 0 reload the shared cache.
        if (type == 0) {
            NewsCacheManager.get().load(null)
        }
    }
}
