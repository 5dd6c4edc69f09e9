/*
 * Shows scan results on CleanupHeaderView after a two-second pause. Each countdown item of type 1
 * is graded by size, and the grade picks the result view or the total-size view, with a warning
 * background for large sizes. The header animation is then stopped and rewound.
 */
package app.cleanup.ui.section

import app.media.track.Command
import app.cleanup.scan.R
import com.vellafen.module.tx.TxUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CleanupHeaderView.updateUI(
    command: Command
) {
    // The pause runs off the main thread and only delays the UI step that follows.
    withContext(Dispatchers.IO) {
        delay(2000L)
    }
    withContext(Dispatchers.Main) {

        val countdownData = command.countdown

        // A null countdown or item list skips grading, but the animation is still reset below.
        // Several type-1 items update the header once each, in list order.
        countdownData?.items?.forEach {
            if (it.type == 1) {
                // Below 1000 KB is perfect, below 50 MB healthy, anything larger a warning
                val grade = when {
                    // For example, size 2,000,000 is not below 1,024,000 but is below 52,428,800,
                    // so it grades Health.
                    it.size < 1024000L -> TxUiHelper.GRADE.Perfect
                    it.size < 52428800L -> TxUiHelper.GRADE.Health
                    else -> TxUiHelper.GRADE.Warn
                }
                when (grade) {
                    TxUiHelper.GRADE.Perfect -> {
                        showResult(countdownData.totalSize)
                    }
                    TxUiHelper.GRADE.Health -> {
                        showTotalSize(countdownData)
                    }
                    TxUiHelper.GRADE.Warn -> {
                        // Only Warn changes the background; the other grades leave it as it was.
                        binding.headerBg.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        showTotalSize(countdownData)
                    }
                }
            }
        }

        binding.animation.cancelAnimation()
        binding.animation.progress = 0f
    }
}
