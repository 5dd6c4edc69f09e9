/*
 * Takes one ad from load to display. show tags the host with this session and starts an
 * AdLoadTask; bind moves the session to another host and renderer. onStatus forwards each status
 * that has a public counterpart to the callback, renders on LOAD_SUCCESS and releases the entry on
 * CLOSE. render takes the loaded entry for the key from AdStatusHolder, caches it by ad id, adds
 * its view under the host's parent and shows it.
 */
package com.vellafen.apiimpl.ad

import android.view.ViewGroup
import ad.callback.AdReporter
import ad.display.model.AdResult
import ad.status.AdStatusHolder
import ads.nativead.render.NativeAdEntry
import app.ad.config.AdKey
import app.ad.config.AdRequest
import app.ad.loader.task.AdLoadTask
import app.ad.sdk.loader.banner.view.AdHandle
import app.ad.sdk.loader.banner.view.ViewHost
import app.ads.renderer.ViewRenderer
import app.ad.session.impl.SessionStatusAction
import app.media.track.ActionCallback
import app.media.track.ResultCallback
import app.sdk.loader.cache.AdCacheManager
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * One ad shown into a host: loads the ad of its key through the load queue, puts the ad's view into the host and
 * reports each status of the ad to the callback.
 */
class AdSession(
    val request: AdRequest,
    val config: AdKey,
    val callback: ResultCallback<AdResult<AdRequest>>
) : AdHandle {

    private var host: ViewHost? = null
    private var entry: NativeAdEntry? = null

    // The shown ad's events (show, click, reward, close) come back through its entry's listener.
    private val reporter = object : AdReporter(request.unitId) {
        override fun onLoadStatus(state: AdStatus, message: String) = onStatus(state, message)
    }

    fun show(host: ViewHost, extra: HashMap<String, String>?) {
        this.host = host
        host.assignTag(this)
        @Suppress("UNCHECKED_CAST")
        AdLoadTask(request, config, SessionStatusAction(this) as ActionCallback<AdStatus, String>).start()
    }

    override fun bind(viewHostRenderer: ViewHost, adRenderer: ViewRenderer) {
        // Binding to the same host does nothing. Otherwise every view of the old parent is
        // removed, the renderer becomes the request's fallback, and entry is cleared so render
        // runs again into the new host.
        if (host === viewHostRenderer) return
        host?.parent?.removeAllViews()
        host = viewHostRenderer
        viewHostRenderer.assignTag(this)
        request.fallback = adRenderer
        entry = null
        render()
    }

    /**
     * Example: OPEN maps to null and is not reported, while LOAD_SUCCESS reaches the callback as
     * LOADED before render runs.
     */
    fun onStatus(status: AdStatus, payload: String) {
        status.toApiStatus()?.let { callback.accept(AdResult(request, it, payload)) }
        when (status) {
            AdStatus.LOAD_SUCCESS -> render()
            AdStatus.CLOSE -> entry?.release()
            else -> Unit
        }
    }

    private fun render() {
        val parent = host?.parent
        val entry = AdStatusHolder.getInstance().findEntry(config)
        // Needs a host with a parent and a loaded entry for the key; the entry field blocks a
        // second render until bind clears it, and the next LOAD_SUCCESS or bind retries.
        if (parent == null || entry == null || this.entry != null) return
        this.entry = entry
        entry.listener = reporter
        AdCacheManager.instance().cache[entry.adId] = entry
        val card = entry.createView(parent.context, request.unitId, request.parent, reporter)
        val renderer = request.fallback
        // A fallback renderer wraps the card in its own view; otherwise the bare ad view is first
        // detached from any old parent, since a view may have only one.
        if (renderer != null) {
            parent.addView(renderer.createView(parent.context, parent, card))
        } else {
            (card.adView.parent as? ViewGroup)?.removeView(card.adView)
            parent.addView(card.adView)
            card.viewFinder?.invoke(parent, listOf(card.adView))
        }
        entry.show()
    }
}
