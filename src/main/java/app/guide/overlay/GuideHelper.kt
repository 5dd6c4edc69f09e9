/*
 * Polls a view from a coroutine in the caller's scope until it has a size, then runs the callback
 * once; if three seconds pass without a size, the callback is skipped.
 */
package app.guide.overlay

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {
    @JvmStatic
    fun showGuide(
        scope: CoroutineScope,
        targetView: View,
        onClick: () -> Unit,
    ) {
        scope.launch {
            val startTime = System.currentTimeMillis()
            // Becomes true only once the view has been laid out within the timeout
            var awakeTargetView = false
            while (
                System.currentTimeMillis() - startTime < 3 * 1000
            ) {
                // Either dimension is enough, and the 50ms delay below allows roughly 60 checks
                // before the timeout.
                if (targetView.width > 0 || targetView.height > 0) {
                    awakeTargetView = true
                    break
                }

                delay(50)
            }
            if (awakeTargetView) {
                onClick()
            }
        }
    }
}
