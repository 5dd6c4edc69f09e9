/*
 * Launches a suspend block in a ViewModel's viewModelScope, passing that scope in, so it is
 * cancelled when the model is cleared.
 */
package app.main.util.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineHelper {
    /** Starts [block] in the view model's scope. */
    fun launch(model: ViewModel, block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit): Job =
        model.viewModelScope.launch { block(this) }
}
