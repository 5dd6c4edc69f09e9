package app.viewmodel

import app.media.track.ActionDecorator
import app.model2.ResultHolder
import app.ui.base.binding.BaseViewModel
import oooo0000.o0OO0oOO.oOo0oo0o_2
import oooo0000.o0OO0oOO.oOoo0o
import oooo0000.o0OO0oOO.oOooO000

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

    class ItemsViewModelFactory : oOooO000.OOOO0O0 {
        @Suppress("UNCHECKED_CAST")
        override fun <T : oOoo0o> oO0ooO0o(modelClass: Class<T>): T {
            return ItemsViewModel() as T
        }
    }

}
