/*
 * The ad id is bottomAd passed through IdCodec.decode; null means no ad, so the step ends at once.
 */
package com.tz.gg.zz.popup.ui.bottom

import com.tz.gg.util.codec.IdCodec
import com.tz.gg.zz.popup.ui.StepAdFragment

/** The page's bottom ad. */
class BottomAdFragment : StepAdFragment() {
    override fun adId(): String? = viewModel.scenes.bottomAd?.let { IdCodec.decode(it) }
}
