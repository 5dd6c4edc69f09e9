package support.coroutines

/** Coroutine helpers the speed test's steps use. */
object CloseableUtils {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
