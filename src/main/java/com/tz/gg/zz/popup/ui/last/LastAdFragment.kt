package com.tz.gg.zz.popup.ui.last

import com.tz.gg.zz.popup.ui.StepAdFragment

/** The pool's last ad, shown with the close button. */
class LastAdFragment : StepAdFragment() {
    override fun adId(): String? = viewModel.pool.adIds.lastOrNull()
}
