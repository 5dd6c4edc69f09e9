/*
 * Binds each ApkInfo row of a detail list: the holder hands the item to its data binding, then
 * sizes the container by item type. Type 1 rows get a 60dp-tall container and an avatar loaded
 * with Glide, with rounded corners and a fallback drawable. Every other type only gets a 48dp
 * height. Pixel sizes are the returned density times the dp value plus 0.5, truncated to Int, so
 * they round to the nearest pixel.
 */
package app.mine.ui.apk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.ui.base.binding.BaseBindingAdapter
import app.client.feature.mine.R
import app.client.feature.mine.databinding.MineItemBinding
import app.base.di.baseAppComponent
import com.bumptech.glide.RequestManager

import app.mine.model.ApkInfo

class MineItemDetailAdapter : BaseBindingAdapter<ApkInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu_detail, group, false)
        return DetailViewHolder(view)
    }

    inner class DetailViewHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: ApkInfo) {
            data as ApkInfo
            val mBinding = binding as MineItemBinding
            mBinding.setItem(data)

            val logoLay = mBinding.container
            val layoutParams = logoLay.layoutParams

            // For example, with density 2.75, 60 * 2.75 + 0.5 = 165.5, and toInt gives 165 px.
            if (data.type == 1) {
                // 60dp 转换为 px
                layoutParams.height = (o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOOoO(
                    byteArrayOf(), 115, baseAppComponent.context().resources
                ).density * 60.0f + 0.5f).toInt()
                // One drawable serves as both the placeholder while loading and the image shown if
                // the load fails.
                val request = (Glide.with(mBinding.ivAvatar) as RequestManager).load(data.avatar)
                    .placeholder(R.drawable.mine_icon_avatar)
                    .error(R.drawable.mine_icon_avatar)
                // The corner radius uses the same 60dp-to-pixel conversion as the row height.
                val radius = (o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOOoO(
                    byteArrayOf(), 115, baseAppComponent.context().resources
                ).density * 60.0f + 0.5f).toInt()
                val options = RequestOptions().transform(RoundedCorners(radius))
                // Loading into ivAvatar ties the request to that view, so a later load for a
                // recycled holder replaces this one.
                request.apply(options).into(mBinding.ivAvatar)
            } else {
                // 其他类型高度为 48dp
                layoutParams.height = (o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOOoO(
                    byteArrayOf(), 115, baseAppComponent.context().resources
                ).density * 48.0f + 0.5f).toInt()
            }
        }
    }
}
