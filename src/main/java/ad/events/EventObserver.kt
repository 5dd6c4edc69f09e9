/*
 * Receives ad results for a popup flow, logs each one, and turns two status ordinals into
 * analytics events. Both events carry the controller's config parameters. Ordinal 4 also switches
 * off auto-refresh when the activity supports it.
 */
package ad.events

import androidx.fragment.app.FragmentActivity
import ad.display.model.AdResult
import app.core.internal.common.AnalyticsSink
import app.internal.support.StringConstants
import app.media.track.ResultCallback
import app.ui.host.AutoRefreshHost
import app.util.bytes.ByteUtil
import app.util.hash.HashUtils

class EventObserver<T : Any>(
    val controller: ConsentController,
    val activity: FragmentActivity
) : ResultCallback<AdResult<*>> {
    override fun accept(data: AdResult<*>) {
        val bytes = byteArrayOf()
        ByteUtil.prepare(bytes, 196)
        val charset = Charsets.UTF_8
        StringConstants.secondaryEntry.log(
            "${ConsentController.TAG} ${String(bytes, charset)}$data"
        )
        // Branches on the enum's ordinal, so reordering that enum's constants changes which branch
        // runs; any other ordinal is only logged.
        when (data.status.ordinal) {
            4 -> {
                val eventBytes = byteArrayOf()
                AnalyticsSink.send(
                    HashUtils.hash(
                        eventBytes,
                        24,
                        eventBytes,
                        charset
                    ), controller.getExtras()
                )
                // Activities that don't implement AutoRefreshHost are left unchanged, and the
                // event above is sent either way.
                if (activity is AutoRefreshHost) {
                    val view = activity
                    view.setAutoRefresh(false)
                }
            }

            3 -> {
                val eventBytes = byteArrayOf()
                AnalyticsSink.send(
                    HashUtils.hash(
                        eventBytes,
                        162,
                        eventBytes,
                        charset
                    ), controller.getExtras()
                )
            }

            else -> Unit
        }
    }
}
