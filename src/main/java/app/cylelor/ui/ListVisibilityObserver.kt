package app.cylelor.ui

import android.view.View
import androidx.lifecycle.Observer
import app.core.util.text.codec.ByteStringDecoder
import app.analytics.EventTracker
import app.media.track.ActionDecorator

/**
 * Observer that shows the empty view when there are no sizes, or the content views otherwise.
 * The empty state is reported to analytics; afterwards the first item is passed to the fragment.
 */
class ListVisibilityObserver<T>(@JvmField val item: JunkExecutor) : Observer<ActionDecorator?> {
    override fun onChanged(value: ActionDecorator?) {
        item.sizes = item.mModel.decorator?.sizes

        if (item.sizes.isNullOrEmpty()) {
            val mode = item.mModel.mode
            val name = ByteStringDecoder.decode(byteArrayOf(), 0)
            val event = when (mode) {
                2 -> ByteStringDecoder.decode(byteArrayOf(), 248)
                4 -> ByteStringDecoder.decode(byteArrayOf(), 237)
                else -> ByteStringDecoder.decode(byteArrayOf(), 112)
            }

            EventTracker.reportEvent(name, event)
            item.mBinding.emptyView.apply {
                visibility = View.VISIBLE
            }
            item.mBinding.contentView.apply {
                visibility = View.GONE
            }
            item.mBinding.actionView.apply {
                visibility = View.GONE
            }
        } else {
            item.mBinding.emptyView.apply {
                visibility = View.GONE
            }
            item.mBinding.contentView.apply {
                visibility = View.VISIBLE
            }
            item.mBinding.actionView.apply {
                visibility = View.VISIBLE
            }
        }

        JunkExecutor.groupByAge(item, item.selectedIds[0])
    }
}
