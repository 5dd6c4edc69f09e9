package app.viewmodel

import app.model2.PageState2
import app.ui.base.binding.BaseViewModel
import oooo0000.o0OO0oOO.oOo0oo0o_2
import oooo0000.o0OO0oOO.oOoo0o
import oooo0000.o0OO0oOO.oOooO000

class StateViewModel : BaseViewModel() {

    /** 页面状态 */
    var pageState = PageState2()

    /** 页面状态响应 */
    val pageStates = oOo0oo0o_2<PageState2>()

    class StateViewModelFactory : oOooO000.OOOO0O0 {
        @Suppress("UNCHECKED_CAST")
        override fun <T : oOoo0o> oO0ooO0o(modelClass: Class<T>): T {
            return StateViewModel() as T
        }
    }

}
