/*
 * Contract for a queued ad load: priority, timeout, the slot it serves, start and status
 * reporting, with width and height defaulting to 0.
 */
package app.ad.loader.task

import app.ad.config.AdKey
import ads.nativead.render.NativeAdEntry
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdTask {

    fun getPriority(): Int

    val adSource: AdKey

    fun getTimeout(): Int

    fun setListener(adEntry: NativeAdEntry)

    fun start()

    fun notifyStatus(status: AdStatus, message: String = "")

    fun adKey(): AdKey = adSource

    fun adWidth(): Int = 0

    fun adHeight(): Int = 0
}
