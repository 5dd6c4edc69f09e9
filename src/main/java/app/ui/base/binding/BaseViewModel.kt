/*
 * Base view model holding the finish and loading events that the activity and fragment bases
 * observe, and calling release when it is cleared.
 */
package app.ui.base.binding

import app.cache.Absent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    /**
     *关闭
     */
    val finishEvent = MutableLiveData<Boolean>()

    /**
     * 加载事件
     */
    val loadingEvent = MutableLiveData<Absent>()

    /**
     * 释放资源，ViewModel 清除时调用
     */
    open fun release() {}

    override fun onCleared() {
        release()
    }
}
