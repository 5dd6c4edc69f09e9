/*
 * A suspend function object usable as a launch block; invoke runs initSdkCoroutine on the helper,
 * ignoring the continuation.
 */
package app.nav.ext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 启动协程：等待 [SdkPrepareHelper.computeTimeoutMillis] 后强制准备SDK
 */
class InitSdkCoroutine(
    private val helper: SdkPrepareHelper,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initSdkCoroutine(helper)
}
