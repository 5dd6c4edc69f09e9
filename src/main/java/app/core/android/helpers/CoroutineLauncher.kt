/*
 * Runs a suspend block in viewModelScope; the block is cancelled when the view model is cleared.
 */
package app.core.android.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在 ViewModel 的作用域里启动挂起任务
 */
object CoroutineLauncher {
    fun launch(viewModel: ViewModel, block: suspend () -> Unit): Job = viewModel.viewModelScope.launch { block() }
}
