package app.ads.network

import app.common.lang.functions.ValueConsumer
import app.security.strings.XorDecoder
import app.ui.base.IBaseActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import text.codec.ByteDecoder

/**
 * AdStatusHandler — dispatches ad status changes to the host fragment.
 */
class AdStatusHandler<T>(val host: NewsFeedListFragment) : ValueConsumer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: T) {
        val status = value as AdStatus? ?: return
        // branches are keyed on the AdStatus entry positions
        when (status.ordinal) {
            3 -> {
                host.presenter.showMessage(ByteDecoder.decode(byteArrayOf(), 200))
            }
            4 -> {
                (host.activity as? IBaseActivity)?.setLoading(false)
                host.presenter.showError(XorDecoder.decode(byteArrayOf(), 175))
            }
        }
    }
}
