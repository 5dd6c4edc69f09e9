package app.news.emptyscreen

import com.tz.gg.zz.lock.empty.NewsState
import oooo0000.o0OO0oOO.oOo0oo0o_2

object NewsStateHolder {
    var newsState = oOo0oo0o_2<NewsState>()

    fun updateState(state: NewsState) {
        if (newsState.o0OOoOo0() == null || newsState.o0OOoOo0() == NewsState.EMPTY) {
            newsState.oooo0000(state)
        }
    }
}
