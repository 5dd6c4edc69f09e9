/*
 * Base ViewModel whose launch runs a block in viewModelScope, which is cancelled when the
 * ViewModel is cleared.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel: ViewModel() {

    // 重新加载页面数据，子类按需覆盖
    open fun reset() {}

    // 开始一个任务，泛型 T 为 API 返回类
    fun <T> launch(block: suspend () -> T): Job = viewModelScope.launch {
        try {
            block.invoke()
        }catch (e: Throwable) {
            // Errors, cancellation included, are only printed and never rethrown.
            e.printStackTrace()
        }
    }

}
