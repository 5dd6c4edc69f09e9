/*
 * Acts as a function from AdStatus to Unit and dispatches on the enum's ordinal rather than its
 * named entries, so reordering AdStatus entries would change which states trigger the toast and
 * tracking.
 */
package app.award.dialog

import app.core.internal.common.AnalyticsSink
import app.storage.kv.ToastHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val dialog: DownloadHost) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Only the states at ordinals 3 and 4 are reported
        when (status.ordinal) {
            3 -> {
                ToastHelper.showLongToast()
                AnalyticsSink.track(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 36))
            }
            4 -> AnalyticsSink.track(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 15))
        }
    }
}
