/*
 * Passes the current tool items to the data source's new-tools check.
 */
package app.scenes.tools.viewmodel

class UpdateMenuConfigLambda(private val viewModel: ToolsViewModel) {

    suspend operator fun invoke() {
        // Nothing happens when the state or its item list is null.
        val list = viewModel.toolListState.value ?: return
        val items = list.items ?: return
        viewModel.dataSource.hasNewTools(items)
    }

}
