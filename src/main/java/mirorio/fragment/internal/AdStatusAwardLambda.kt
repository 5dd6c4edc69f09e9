/*
 * Turns an ad status callback into an award outcome: one status adds the held award type through
 * the fragment's view model, another shows an error tip, and every other status does nothing.
 */
package mirorio.fragment.internal

import app.game.core.common.support.TipHelper
import app.game.core.mirorio.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusAwardLambda(val outer: MirorioFragment.AwardAdCallback, val awardType: GameAwardType) : (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) {
        // AdStatus ordinal 6 grants the award, ordinal 7 shows the failure tip
        when (p1.ordinal) {
            6 -> outer.fragment.viewModel.addAward(awardType)
            7 -> {
                // getString needs the fragment to be attached when this status arrives.
                val s = outer.fragment.getString(R.string.get_award_err)
                TipHelper.showTopTip(s)
            }
            else -> {

            }
        }
    }
}
