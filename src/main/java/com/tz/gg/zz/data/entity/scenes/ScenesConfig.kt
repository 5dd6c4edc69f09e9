package com.tz.gg.zz.data.entity.scenes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A pop-up page's setup: its ad pool, the name it is reported under, whether back/close may show the exit ad and
 * the buttons show, and the ad names of its dialog, jump and bottom steps.
 */
@Parcelize
class ScenesConfig(
    val poolId: String,
    var trackName: String,
    val backEnabled: Boolean = false,
    val showButtons: Boolean = false,
    val dialogAdId: String? = null,
    val jumpAdId: String? = null,
    val bottomAd: String? = null,
    val adStyle: Int = 0,
) : Parcelable
