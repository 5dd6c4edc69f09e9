package app.props.console

import app.ui.base.binding.BaseViewModel
import app.props.state.StateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.state.StateHolder

internal class PhraseScreen : BaseViewModel() {
    val phraseState = StateHolder<Boolean>()

    suspend fun syncData() {
        withContext(Dispatchers.Main) {
            phraseState.update(StateProvider.currentState())
        }
    }
}
