/*
 * Switches a screen between an empty placeholder state and a content state whenever the observed
 * value changes. On each change it reads the track items from the ItemsViewModel's decorator and
 * stores them on the holder fragment. If there are no items, it logs a search event and sets an
 * empty-state text and icon chosen by the fragment's mode. It then sets the visibility of the
 * loading, content and retry views for that state. Finally it asks CyleLorFragment to regroup
 * using the first selected id.
 */
package app.cylelor.ui

import android.view.View
import app.context.AppContext
import app.media.track.ActionDecorator
import app.analytics.EventTracker
import app.viewmodel.ItemsViewModel
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import common.clean.module.databinding.CleanupFragmentMediaCleanBinding as CyleLorBinding
import app.util.text.codec.bytes.StringDecoder
import androidx.lifecycle.Observer
import core.text.StringDecryptor

class StatusObserver<T>(@JvmField val holder: CyleLorFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The items come from the model's decorator, not from value; this cast only throws
        // ClassCastException when a non-null value of another type arrives.
        value as ActionDecorator?
        val decorator = (holder.mModel as ItemsViewModel).decorator
        holder.items = decorator?.trackItems
        // A null decorator, a null list and an empty list all take the empty branch.
        if (holder.items == null || holder.items.isNullOrEmpty()) {
            // No items: log the empty state for the current mode and show its placeholder
            val mode = holder.mode
            // A mode that matches neither key logs nothing and leaves statusText and statusIcon
            // unchanged, but the view visibilities below are still switched.
            when (mode) {
                StringDecryptor.decrypt(byteArrayOf(), 106) -> {
                    val status = (holder.mModel as ItemsViewModel).status
                    EventTracker.logSearch(
                        StringDecoder.decode(byteArrayOf(), 251),
                        when (status) {
                            2 -> StringDecoder.decode(byteArrayOf(), 248)
                            4 -> StringDecoder.decode(byteArrayOf(), 237)
                            else -> StringDecoder.decode(byteArrayOf(), 112)
                        }
                    )
                    (holder.mBinding as CyleLorBinding).run {
                        statusText.text =
                            StringDecryptor.decrypt(byteArrayOf(), 212)
                        statusIcon.background = AppContext.getAppResources().getDrawable(
                            CleanupResources.cleanup_video_recycle_empty,
                            null
                        )
                    }
                }
                StringDecoder.decode(byteArrayOf(), 207) -> {
                    val status = (holder.mModel as ItemsViewModel).status
                    EventTracker.logSearch(
                        StringDecryptor.decrypt(byteArrayOf(), 96),
                        when (status) {
                            2 -> StringDecoder.decode(byteArrayOf(), 248)
                            4 -> StringDecoder.decode(byteArrayOf(), 237)
                            else -> StringDecoder.decode(byteArrayOf(), 112)
                        }
                    )
                    (holder.mBinding as CyleLorBinding).run {
                        statusText.text =
                            StringDecoder.decode(byteArrayOf(), 234)
                        statusIcon.background = AppContext.getAppResources().getDrawable(
                            CleanupResources.cleanup_images_recycle_empty,
                            null
                        )
                    }
                }
            }
            (holder.mBinding as CyleLorBinding).run {
                // In the empty state loadingView is shown and contentView and retryView are
                // hidden; the else branch sets all three the other way round.
                loadingView.visibility = View.VISIBLE
                contentView.visibility = View.GONE
                retryView.visibility = View.GONE
            }
        } else {
            (holder.mBinding as CyleLorBinding).run {
                loadingView.visibility = View.GONE
                contentView.visibility = View.VISIBLE
                retryView.visibility = View.VISIBLE
            }
        }
        // This runs after either branch, so regrouping happens on every change; selectedIds must
        // hold at least one Number, or the index or the cast throws.
        CyleLorFragment.groupByAge(holder, (holder.selectedIds[0] as Number).toInt())
    }
}
