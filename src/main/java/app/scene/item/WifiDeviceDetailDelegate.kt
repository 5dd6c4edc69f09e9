/*
 * Shows one StringPair per row, writing only its value into tvValue. onCreateViewHolder inflates
 * the detail row without attaching it, leaving RecyclerView to add it.
 */
package app.scene.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cache.model.StringPair
import app.databinding.WifiDeviceDetailBinding
import app.ui.base.binding.BaseBindingAdapter

class WifiDeviceDetailDelegate : BaseBindingAdapter<StringPair>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return WifiDeviceDetailViewHolder(
            inflater.inflate(
                R.layout.scenes_item_wifi_device_detail,
                parent,
                false
            )
        )
    }

    inner class WifiDeviceDetailViewHolder(itemView: View) : BindingViewHolder(itemView) {
        /**
         * tvValue is overwritten on every bind, so a recycled holder shows the current item's
         * value rather than an earlier one.
         */
        override fun bindData(data: StringPair) {
            (binding as WifiDeviceDetailBinding).tvValue.text = data.value
        }
    }
}
