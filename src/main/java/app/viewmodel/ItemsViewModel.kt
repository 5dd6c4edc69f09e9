/*
 * Holds a position, an action decorator, a mode and their LiveData streams for a screen. Most
 * getters are aliases: stateLiveData, itemsLiveData, changes and fragmentState return the same
 * objects as positions, decorators and results, and status, type and tabType all return mode.
 */
package app.viewmodel

import app.media.track.ActionDecorator
import app.model2.ResultHolder
import app.ui.base.binding.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ItemsViewModel : BaseViewModel() {

    /** 当前位置 */
    var position = 0

    /** 位置响应 */
    val positions = MutableLiveData<Int>()

    /** 操作装饰器 */
    var decorator: ActionDecorator? = null

    /** 操作装饰器响应 */
    val decorators = MutableLiveData<ActionDecorator>()

    /** 操作响应 */
    val results = MutableLiveData<ResultHolder>()

    /** 入口模式（页面以它区分图片/视频/文档） */
    var mode = 0

    val status: Int get() = mode

    val type: Int get() = mode

    val tabType: Int get() = mode

    /**
     * Setting actionDecorator only writes decorator; it posts nothing to decorators.
     */
    var actionDecorator: ActionDecorator?
        get() = decorator
        set(value) { decorator = value }

    val initialItems: ActionDecorator? get() = decorator

    /**
     * The cast only widens the element type to nullable, so itemsLiveData and changes hand out
     * decorators itself.
     */
    @Suppress("UNCHECKED_CAST")
    val itemsLiveData: MutableLiveData<ActionDecorator?> get() = decorators as MutableLiveData<ActionDecorator?>

    val stateLiveData: MutableLiveData<Int> get() = positions

    val fragmentState: MutableLiveData<ResultHolder> get() = results

    val changes: MutableLiveData<ActionDecorator?> get() = itemsLiveData

    class ItemsViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ItemsViewModel() as T
        }
    }

}
