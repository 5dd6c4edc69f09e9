/*
 * View model that reads StateProvider's current value and stores it in phraseState; consoleLogOpen
 * exposes the same holder, and loadAll simply runs syncData.
 */
package app.props.console

import app.ui.base.binding.BaseViewModel
import com.tz.gg.appproxy.ConsoleSettings as StateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.state.StateHolder

internal class PhraseScreen : BaseViewModel() {
    val phraseState = StateHolder<Boolean>()
    val state = StateHolder<String>()

    val consoleLogOpen get() = phraseState

    suspend fun loadAll() = syncData()

    suspend fun syncData() {
        // Runs the update on the main thread, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            phraseState.update(StateProvider.currentState())
        }
    }
}
