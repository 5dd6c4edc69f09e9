package app.storage.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeHelper {
    val instance: ScopeHelper get() = this

    private val mainScope: Lazy<CoroutineScope> = lazy {
        MainScope()
    }

    // Runs the block on the main scope; any failure is only printed.
    @JvmStatic
    fun <T> launch(block: suspend () -> T): Job = mainScope.value.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
