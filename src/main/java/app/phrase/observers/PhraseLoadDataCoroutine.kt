/*
 * Fetches phrase data from the repository on Dispatchers.IO, then sets it into the view model's
 * pendingResult in the caller's context once withContext returns.
 */
package app.phrase.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在IO线程通过仓库获取背词数据，再写入视图模型的结果
 */
suspend fun loadPhraseData(value: PhraseViewModel) {
    val pendingResult = value.pendingResult
    val repository = value.repository
    pendingResult.setValue(withContext(Dispatchers.IO) { repository.getPhraseData() })
}
