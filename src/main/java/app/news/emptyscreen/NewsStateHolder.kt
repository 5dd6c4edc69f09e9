/*
 * Process-wide LiveData holder for NewsState. A new state is accepted only while none is set or
 * the current one is EMPTY.
 */
package app.news.emptyscreen

import com.tz.gg.zz.lock.empty.NewsState
import androidx.lifecycle.MutableLiveData

object NewsStateHolder {
    var newsState = MutableLiveData<NewsState>()

    /**
     * state and listeners both return the same newsState instance.
     */
    val state: MutableLiveData<NewsState> get() = newsState

    val listeners: MutableLiveData<NewsState> get() = newsState

    fun updateState(state: NewsState) {
        if (newsState.getValue() == null || newsState.getValue() == NewsState.EMPTY) {
            newsState.setValue(state)
        }
    }
}
