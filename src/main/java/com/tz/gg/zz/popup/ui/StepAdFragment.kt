/*
 * Base of the pop-up ad steps. A subclass names the ad, and the fragment loads it into a bare
 * FrameLayout. It runs callback once the ad ends, or at once when there is no ad id.
 */
package com.tz.gg.zz.popup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ad.display.model.AdResult
import ad.loader.banner.AdManager
import app.ad.config.AdRequest
import app.media.track.ResultCallback

/** An ad step of the pop-up page: shows its ad and calls [callback] once the ad is over (or there is none). */
abstract class StepAdFragment : Fragment() {

    var callback: (() -> Unit)? = null

    /**
     * Scoped to the host activity, so each step reads the same scenes and pool.
     */
    protected val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    abstract fun adId(): String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adId = adId()
        if (adId.isNullOrEmpty()) return end()
        AdManager.getInstance().loadInto(adId, view as ViewGroup, viewLifecycleOwner,
            ResultCallback<AdResult<AdRequest>> { if (it.status in AD_ENDS) end() })
    }

    private fun end() {
        // Clearing callback before calling it means it runs at most once, even when several ending
        // statuses arrive.
        val done = callback ?: return
        callback = null
        done()
    }
}

/** The pool's first ad. */
class PoolAdFragment : StepAdFragment() {
    /**
     * Returns null when the pool has no ids, which ends the step at once.
     */
    override fun adId(): String? = viewModel.pool.adIds.firstOrNull()
}
