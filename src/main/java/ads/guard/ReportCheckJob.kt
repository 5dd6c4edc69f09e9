/*
 * Fits anywhere a suspend CoroutineScope block is expected, such as launch; each invoke makes one
 * PhraseScreen call.
 */
package ads.guard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** 同 [AdLoaderApi]：上报状态 */
internal typealias ReportClient = AdLoaderApi

/**
 * 上报协程：执行一次 [PhraseScreen]
 */
class ReportCheckJob(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PhraseScreen()
}
