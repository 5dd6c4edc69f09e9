/*
 * Keeps a PageState2 and a LiveData for it; assigning pageState does not update pageStates, so
 * callers must set that themselves.
 */
package app.viewmodel

import app.model2.PageState2
import app.ui.base.binding.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StateViewModel : BaseViewModel() {

    /** 页面状态 */
    var pageState = PageState2()

    /** 页面状态响应 */
    val pageStates = MutableLiveData<PageState2>()

    /**
     * Every create call returns a new StateViewModel, whatever modelClass is asked for.
     */
    class StateViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StateViewModel() as T
        }
    }

}
