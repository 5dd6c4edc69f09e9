package app.viewmodel

import app.media.track.ActionDecorator
import app.model2.ResultHolder
import app.ui.base.binding.BaseViewModel
import androidx.lifecycle.MutableLiveData as oOo0oo0o_2
import androidx.lifecycle.ViewModel as oOoo0o
import androidx.lifecycle.ViewModelProvider as oOooO000

class ItemsViewModel : BaseViewModel() {

    /** 当前位置 */
    var position = 0

    /** 位置响应 */
    val positions = oOo0oo0o_2<Int>()

    /** 操作装饰器 */
    var decorator: ActionDecorator? = null

    /** 操作装饰器响应 */
    val decorators = oOo0oo0o_2<ActionDecorator>()

    /** 操作响应 */
    val results = oOo0oo0o_2<ResultHolder>()

    /** 入口模式（页面以它区分图片/视频/文档） */
    var mode = 0

    val status: Int get() = mode

    val type: Int get() = mode

    val tabType: Int get() = mode

    var actionDecorator: ActionDecorator?
        get() = decorator
        set(value) { decorator = value }

    val initialItems: ActionDecorator? get() = decorator

    @Suppress("UNCHECKED_CAST")
    val itemsLiveData: oOo0oo0o_2<ActionDecorator?> get() = decorators as oOo0oo0o_2<ActionDecorator?>

    val stateLiveData: oOo0oo0o_2<Int> get() = positions

    val fragmentState: oOo0oo0o_2<ResultHolder> get() = results

    val changes: oOo0oo0o_2<ActionDecorator?> get() = itemsLiveData

    class ItemsViewModelFactory : oOooO000.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : oOoo0o> create(modelClass: Class<T>): T {
            return ItemsViewModel() as T
        }
    }

}
