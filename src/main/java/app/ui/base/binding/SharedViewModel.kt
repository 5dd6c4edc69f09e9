/*
 * Adds close and action events for BaseSharedFragment on top of BaseViewModel.
 */
package app.ui.base.binding

import app.cache.Absent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

abstract class SharedViewModel : BaseViewModel() {

    /**
     * 关闭
     */
    val closeEvent = MutableLiveData<Boolean>()

    /**
     * 执行动作
     */
    val actionEvent = MutableLiveData<Absent>()

    /**
     * Caches viewModelScope, whose coroutines are cancelled when this view model is cleared.
     */
    val dataLazy by lazy { viewModelScope }
}
