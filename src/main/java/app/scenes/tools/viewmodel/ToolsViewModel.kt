/*
 * Loads the tool items once in viewModelScope when the view model is created, stores each item's
 * icon resource in its extraState, and then publishes the whole list. A click sends type 511 to
 * the flashlight switch and every other type to ScenesManager as a scene id.
 */
package app.scenes.tools.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tools.model.item.ToolItem
import app.tools.model.item.ToolList
import app.tools.model.source.ToolDataSource
import app.torch.TorchController
import app.ui.base.binding.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.launch

/** The tools grid: the tools of [dataSource], each with its icon; a tool opens its scene, the flashlight toggles. */
class ToolsViewModel(val dataSource: ToolDataSource) : BaseViewModel() {

    val toolListState = MutableLiveData<ToolList>()

    val tools: MutableLiveData<ToolList> get() = toolListState

    init {
        viewModelScope.launch {
            val items = dataSource.getToolItems()
            items.forEach { it.extraState = dataSource.getIconResource(it.type) }
            // The list is published only after every icon is set, so observers never see it
            // without icons.
            toolListState.value = ToolList(items)
        }
    }

    fun onToolClick(context: Context, item: ToolItem) = onItemSelected(context, item)

    fun onItemSelected(context: Context, item: ToolItem) {
        if (item.type == 511) {
            if (TorchController.isTorchOn) TorchController.turnOff() else TorchController.turnOn()
        } else {
            ScenesManager.getInstance().openScene(context, item.type)
        }
    }
}
