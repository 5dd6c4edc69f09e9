/*
 * Waits for the ad-ready flag to turn true, then detaches the activity's stored load observer,
 * waits a second and shows the view model's confirm dialog from the scene host's UI queue. When
 * the dialog answers, the flag is reset to false. The suspended continuation resumes with the
 * activity's firstLaunch value cast to T, but only if the activity is still loading.
 */
package app.envelope.ads

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.media.track.ResultCallback
import app.envelope.EnvelopeActivity as ScenesActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class AdLoadingObserver<T>(
    val activity: ScenesActivity,
    val continuation: Continuation<T>
) : Observer<Boolean> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.loadResult?.let {
                ScenesActivity.getViewModel(activity).adReady.removeObserver(it)
            }
            // Show the confirm dialog a second after the ad has loaded
            activity.lifecycleScope.launch {
                delay(1000)
                activity.sceneHost.post {
                    val viewModel = ScenesActivity.getViewModel(activity)
                    viewModel.showConfirmDialog(activity.supportFragmentManager, object : ResultCallback<Any?> {
                        override fun accept(o: Any?) {
                            val grant = o as Boolean
                            ScenesActivity.getViewModel(activity).adReady.value = false
                            if (activity.loading) {
                                // If loading is already false, nothing here resumes the
                                // continuation.
                                continuation.resumeWith(Result.success(activity.firstLaunch as T))
                            }
                        }
                    })
                }
            }
        }
    }
}
