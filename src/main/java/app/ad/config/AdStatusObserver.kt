/*
 * Observer that casts each value to AdStatus and dispatches four statuses to overridable no-op
 * hooks; any other status, and null, is ignored.
 */
package app.ad.config

import androidx.lifecycle.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 用以更新广告状态
 */
open class AdStatusObserver : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // A non-null value that is not an AdStatus makes this cast throw ClassCastException.
        when (data as AdStatus?) {
            AdStatus.LOADING -> {
                onLoading()
            }

            AdStatus.AD_LOADED -> {
                onLoaded()
            }

            AdStatus.AD_SHOW_FAILED -> {
                onFailed()
            }

            AdStatus.AD_CLOSED -> {
                onClosed()
            }

            else -> {
            }
        }
    }

    open fun onLoaded() {}
    open fun onFailed() {}
    open fun onLoading() {}
    open fun onClosed() {}
}
