package app.viewmodel

import app.model2.PageState2
import app.ui.base.binding.BaseViewModel
import androidx.lifecycle.MutableLiveData as oOo0oo0o_2
import androidx.lifecycle.ViewModel as oOoo0o
import androidx.lifecycle.ViewModelProvider as oOooO000

class StateViewModel : BaseViewModel() {

    /** 页面状态 */
    var pageState = PageState2()

    /** 页面状态响应 */
    val pageStates = oOo0oo0o_2<PageState2>()

    class StateViewModelFactory : oOooO000.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : oOoo0o> create(modelClass: Class<T>): T {
            return StateViewModel() as T
        }
    }

}
