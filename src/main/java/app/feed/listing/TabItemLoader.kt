package app.feed.listing

import app.lock.screen.ui.page.NewsRepository
import com.tz.gg.zz.lock.empty.NewsState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The lock-screen news state that [ContainerFragment] follows. */
typealias ComponentState = NewsState

/** Loads the news again when [ContainerFragment] finds it not ready; the result goes to the news state. */
class TabItemLoader private constructor() {

    fun load(state: ComponentState) {
        GlobalScope.launch { NewsRepository.refresh(state == NewsState.ERROR) }
    }

    companion object {
        private val instance = TabItemLoader()

        fun get() = instance
    }
}
