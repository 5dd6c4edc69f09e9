package com.tz.gg.zz.popup.ui

import android.app.Activity
import androidx.core.util.Consumer
import ad.display.model.AdResult
import app.ad.config.AdRequest
import app.media.track.ResultCallback
import com.ad.sdk.model.Resource
import com.tz.gg.zz.log.Loggers
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The statuses that end an ad's turn. */
internal val AD_ENDS = setOf(AdStatus.CLOSE, AdStatus.ERROR, AdStatus.SHOW_FAIL, AdStatus.NO_FILL)

/** The pool ad of the page's container was shown. */
class PoolAdShownCallback(private val viewModel: PopupScenesViewModel) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        Loggers.pool().i("${PopupScenesViewModel.TAG} ${viewModel.scenes.poolId} ${result.status}")
    }
}

/** The pool ad of the page's container failed: the page has nothing to show and closes. */
class PoolAdFailedCallback(
    private val viewModel: PopupScenesViewModel,
    private val activity: Activity
) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        Loggers.pool().i("${PopupScenesViewModel.TAG} ${viewModel.scenes.poolId} ${result.message}")
        if (!activity.isFinishing) activity.finish()
    }
}

/** The dialog ad's load, posted as the page's result event. */
class NextAdLoadCallback(
    private val viewModel: PopupScenesViewModel,
    private val adId: String
) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        when (result.status) {
            AdStatus.LOADED -> viewModel.resultEvent.postValue(Resource(0, adId, true))
            in AD_ENDS -> viewModel.resultEvent.postValue(Resource(1, result.message, false))
            else -> Unit
        }
    }
}

/** A full-screen ad step: hands the status on once the ad is over. */
class DialogAdListener(
    private val viewModel: PopupScenesViewModel,
    private val adId: String,
    private val onStatus: Consumer<AdStatus>
) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        Loggers.popup().i("${PopupScenesViewModel.TAG} ${viewModel.scenes.trackName} $adId ${result.status}")
        if (result.status in AD_ENDS) onStatus.accept(result.status)
    }
}

typealias JumpAdListener = DialogAdListener
