/*
 * Runs a suspend block in a ViewModel's scope, so the ViewModel's cancellation also cancels it,
 * and prints any failure instead of rethrowing it.
 */
package app.core.android.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object DownloadHost {

    fun <T> launchTask(viewModel: ViewModel, block: suspend () -> T): Job {
        val job = viewModel.viewModelScope
        // The block's result is discarded; the returned Job is the caller's only handle to wait on
        // or cancel it.
        return job.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
