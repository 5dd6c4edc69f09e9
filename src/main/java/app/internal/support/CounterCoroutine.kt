/*
 * Adds one to the stored COUNT integer by awaiting each Rx call in turn; when startFromZero is
 * set, it skips the read and writes 1.
 */
package app.internal.support

import app.data.store.KotlinRuntime
import kotlinx.coroutines.rx3.await

internal suspend fun CounterCoroutine(startFromZero: Boolean) {
    val value = if (startFromZero) 0
    else KotlinRuntime.getInstance()
        .getInt(CounterKeys.COUNT, 0)
        .await()
    KotlinRuntime.getInstance()
        .putInt(CounterKeys.COUNT, value + 1)
        .await()
}
