/*
 * Handles ad status updates as a function: completion reports through SourceRouter, an error shows
 * the award-error toast, and all other statuses are ignored.
 */
package app.phrase.observers

import app.animation.transition.SourceRouter
import app.animation.transition.ToastHelper
import app.animation.transition.showToast
import app.phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallback(private val adStatus: PhraseScreen) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        when (status) {
            AdStatus.AD_CALL_BACK_COMPLETE -> {
                SourceRouter.reportStatus()
            }
            AdStatus.AD_CALL_BACK_ERROR -> {
                // The message is resolved through the screen's fragment, which must be attached
                // when an error status arrives.
                ToastHelper.showToast(
                    adStatus.fragment.getString(R.string.get_award_err)
                )
            }
            else -> {
            }
        }
    }
}
