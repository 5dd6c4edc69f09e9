/*
 * Shows menu rows for ApkDetail items, picking a static drawable or a Lottie animation for each
 * item type. Each holder registers one debounced click handler when it is created. The handler
 * looks up the current item by adapter position at click time, so it stays correct after the
 * holder is rebound. showIcon and showLottie each hide the other view, so a recycled row shows
 * only one of them.
 */
package app.mine.ui.apk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.binding.BaseBindingAdapter
import app.common.click.ClickUtils as ClickHelper
import app.client.feature.mine.R
import app.client.feature.mine.databinding.MineItemMenuBinding

import app.mine.model.ApkDetail

class MineMenuAdapter : BaseBindingAdapter<ApkDetail>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu, group, false)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // This runs once per holder in init, not on each bind, so the item is resolved from
            // the adapter when the click happens.
            ClickHelper.onClickDebounced(view) {
                clickListener?.let { listener ->
                    val position = bindingAdapterPosition
                    // NO_POSITION appears while a holder is being removed or its data change has
                    // not been laid out yet; such clicks are dropped instead of indexing items
                    // with -1.
                    if (position == RecyclerView.NO_POSITION) return@onClickDebounced
                    listener.onItemClick(it, position, this@MineMenuAdapter.adapter.items[position] as ApkDetail)
                }
            }
        }

        override fun bindData(data: ApkDetail) {
            data as ApkDetail
            val mBinding = binding as MineItemMenuBinding
            mBinding.setItem(data)
            // Types outside 0 to 5 match no branch, so both views keep the visibility left by the
            // item previously bound to this holder.
            when (data.type) {
                0 -> showLottie(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 50),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 233)
                )
                1 -> showIcon(R.drawable.mine_icon_lottery_card)
                2 -> showLottie(
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 94),
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 113)
                )

                3 -> showIcon(R.drawable.mine_icon_phrase)
                4 -> showIcon(R.drawable.mine_icon_setting)
                5 -> showIcon(R.drawable.mine_icon_about)
            }
        }

        fun showIcon(@DrawableRes drawableRes: Int) {
            val mBinding = binding as MineItemMenuBinding
            mBinding.lottieIcon.visibility = View.GONE
            mBinding.ivIcon.visibility = View.VISIBLE
            mBinding.ivIcon.setImageResource(drawableRes)
        }

        /**
         * Both arguments are nullable. The folder tells Lottie where to find images that the
         * animation refers to.
         */
        fun showLottie(lottieJson: String?, imageFolder: String?) {
            val mBinding = binding as MineItemMenuBinding
            mBinding.ivIcon.visibility = View.GONE
            mBinding.lottieIcon.visibility = View.VISIBLE
            mBinding.lottieIcon.setImageAssetsFolder(imageFolder)
            mBinding.lottieIcon.setAnimation(lottieJson)
        }
    }
}
