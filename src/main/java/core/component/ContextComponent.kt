/*
 * The context getter asks ContextAccessor on every read, so the ViewModel keeps no Context field
 * of its own; onCleared leaves all teardown to unregister.
 */
package core.component

import android.content.Context
import androidx.lifecycle.ViewModel
import app.storage.util.ContextAccessor

/**
 * 持有应用 Context 的 ViewModel：清理时注销它注册过的东西
 */
abstract class ContextComponent : ViewModel() {

    val context: Context
        get() = ContextAccessor.context

    abstract fun unregister()

    override fun onCleared() {
        unregister()
    }
}
