package app.splash2

import kotlinx.coroutines.delay

internal class LoadTimeoutCoroutine(val viewModel: SplashViewModel, val duration: Long) {

    // Publishes the elapsed share of duration (0..100) every 100 ms until duration has passed.
    suspend fun run() {
        val start = System.currentTimeMillis()
        delay(100)
        while (true) {
            val elapsed = System.currentTimeMillis() - start
            if (elapsed >= duration) {
                break
            }
            val progress = elapsed * 100f / duration
            viewModel.progress.value = progress
            delay(100)
        }
    }
}
