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

    class ItemsViewModelFactory : oOooO000.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : oOoo0o> create(modelClass: Class<T>): T {
            return ItemsViewModel() as T
        }
    }

}
