/*
 * Handles status results for the second ad. Each result is logged, and its status is forwarded to
 * the fragment's statusListener. When the status ordinal is 3, the second ad container gets a
 * colour background.
 */
package app.flow.fragment

import ad.display.model.AdResult
import net.qiandroiddk.rufctssonar.R.color as ColorIds
import app.internal.support.StringConstants
import app.media.track.ResultCallback
import app.ui.binding.layout.UnlockRedPackPlusBinding
import app.common.util.codec.text.ByteStringDecoder

class BackgroundStatusConsumer(private val fragment: UnlockRedPackFragment) : ResultCallback<AdResult<*>> {

    override fun accept(adResult: AdResult<*>) {
        // The log line is a prefix from the decoder followed by the result itself.
        StringConstants.secondaryEntry.log(ByteStringDecoder.decode(byteArrayOf(), 131) + adResult)
        fragment.statusListener.accept(adResult.adStatus)
        when (adResult.adStatus.ordinal) {
            // Only ordinal 3 changes the view. The cast holds because createBinding always
            // inflates UnlockRedPackPlusBinding.
            3 -> {
                (fragment.binding as UnlockRedPackPlusBinding).secondAdContainer.setBackgroundResource(ColorIds.OpenColorWhite)
            }

            else -> {
            }
        }
    }
}
