package com.tz.gg.zz.popup.pool

import androidx.fragment.app.Fragment
import ad.loader.banner.AdManager
import com.tz.gg.zz.popup.ui.PoolAdFragment

/** A pool of ads that pop-up pages show: its first ad opens the page's steps, its last one ends them. */
class AdPool(val id: String, val adIds: List<String>) {

    fun createAdFragment(callback: () -> Unit): Fragment = PoolAdFragment().also { it.callback = callback }

    fun preload() = adIds.forEach { AdManager.getInstance().preload(it) }
}
