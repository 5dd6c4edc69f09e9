package app.core.android.helpers

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** [DownloadHost.launchTask] on the view model it is called on. */
fun <T> ViewModel.launchTask(block: suspend () -> T): Job = DownloadHost.launchTask(this, block)
