/*
 * Provides a shared no-op ad-status callback, exposed to Java as a static INSTANCE field.
 */
package lottery.ui.redpacket

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusLogger : (AdStatus) -> Unit {
    // Ignores the status.
    override fun invoke(adStatus: AdStatus) {
    }

    companion object {
        @JvmField
        val INSTANCE = AdStatusLogger()
    }
}
