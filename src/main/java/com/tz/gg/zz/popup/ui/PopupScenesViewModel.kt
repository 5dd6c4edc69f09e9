package com.tz.gg.zz.popup.ui

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ad.loader.banner.AdManager
import com.ad.sdk.model.Resource
import com.tz.gg.zz.data.entity.scenes.ScenesConfig
import com.tz.gg.zz.popup.pool.AdPool
import java.util.concurrent.atomic.AtomicBoolean

/** The state of a pop-up page: its setup and ad pool, whether its dialog ad loaded, and whether it was shown. */
class PopupScenesViewModel : ViewModel() {

    companion object {
        const val TAG = "PopupScenes"
    }

    lateinit var scenes: ScenesConfig

    lateinit var pool: AdPool

    /** The dialog ad's load: data true once loaded, false when it failed. */
    val resultEvent = MutableLiveData<Resource<Boolean>>()

    val adShown = AtomicBoolean(false)

    fun isFragmentAdEnabled(): Boolean = pool.adIds.isNotEmpty()

    fun isDialogAdEnabled(): Boolean = !scenes.dialogAdId.isNullOrEmpty()

    fun canShowAd(activity: Activity, adId: String): Boolean =
        !activity.isFinishing && AdManager.getInstance().isLoaded(adId)

    fun reportParams(): Map<String, Any?> = mapOf("scene" to scenes.trackName, "pool" to scenes.poolId)
}
