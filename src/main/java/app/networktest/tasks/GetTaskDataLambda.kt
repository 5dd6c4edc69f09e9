/*
 * Loads task data, sets progress to 30, and always returns true.
 */
package app.networktest.tasks

suspend fun getTaskData(viewModel: NetworkTestViewModel): Boolean {
    viewModel.loadTaskData()
    viewModel.progress.setValue(30f)
    return true
}
