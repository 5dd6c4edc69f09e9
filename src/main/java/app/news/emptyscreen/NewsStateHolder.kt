package app.news.emptyscreen

import com.tz.gg.zz.lock.empty.NewsState
import androidx.lifecycle.MutableLiveData as oOo0oo0o_2

object NewsStateHolder {
    var newsState = oOo0oo0o_2<NewsState>()

    val state: oOo0oo0o_2<NewsState> get() = newsState

    val listeners: oOo0oo0o_2<NewsState> get() = newsState

    fun updateState(state: NewsState) {
        if (newsState.getValue() == null || newsState.getValue() == NewsState.EMPTY) {
            newsState.setValue(state)
        }
    }
}
