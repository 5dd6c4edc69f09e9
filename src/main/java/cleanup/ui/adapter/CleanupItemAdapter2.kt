/*
 * Turns Token items into cleanup menu rows, inflating cleanup_item_menu for each row and binding
 * the icon background, title, action text and subtitle. A row whose track has a nonzero remaining
 * value shows the title followed by decoded text and the formatted remaining amount, gets a
 * selectable action background and is clickable. Any other row shows the plain title and no action
 * background, and is not clickable. Clicks go through a debounced handler to itemClickListener
 * with the row's position and item.
 */
package cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BaseBindingAdapter
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import common.clean.module.databinding.CleanupItemMenuBinding
import app.nav.ext.onClickDebounced
import app.model2.Token
import app.base.util.CountdownFormatter
import app.util.text.codec.impl.StringDecoder

// 清理菜单条目
class CleanupItemAdapter2 : BaseBindingAdapter<Token>() {

    /**
     * Reads and writes the base class clickListener, which the holder looks up on every click, so
     * a listener set later still takes effect.
     */
    var itemClickListener: OnItemClickListener<Token>?
        get() = clickListener
        set(value) { clickListener = value }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanup_item_menu, parent, false)
        return ItemHolder(view)
    }

    inner class ItemHolder(view: View) : BindingViewHolder(view) {
        init {
            // 点击时把当前位置的条目回调给监听器
            view.onClickDebounced { clicked ->
                val listener = this@CleanupItemAdapter2.itemClickListener
                if (listener != null) {
                    // The position is read at click time, so it indexes adapter.items for the row
                    // as it is laid out now, not as it was when the holder was created.
                    val position = layoutPosition
                    val token = this@CleanupItemAdapter2.adapter.items[position] as Token
                    listener.onItemClick(clicked, position, token)
                }
            }
        }

        override fun bindData(item: Token) {
            val page = item as Token
            val binding = binding as CleanupItemMenuBinding
            // 图标背景
            binding.ivIcon.setBackgroundResource(page.backgroundRes)

            // A null track and a remaining value of zero both go to the else branch.
            val isCountdown = page.track != null && page.track!!.remaining != 0L
            if (isCountdown) {
                // 设置主标题文本
                val textView = binding.tvTitle
                // 18 is only the starting capacity; the builder grows as text is appended.
                val builder = StringBuilder(18)
                    .append(page.title)
                    .append(StringDecoder.decode(byteArrayOf(), 52))
                    .append(CountdownFormatter.formatSize(page.track!!.remaining))
                    .append(CountdownFormatter.formatUnit(page.track!!.remaining))
                    .toString()
                textView.text = builder
                // Both branches set isClickable because recycled holders keep the state from their
                // last binding.
                itemView.isClickable = true
                binding.tvAction.text = StringDecoder.decode(byteArrayOf(), 52)
                (binding.tvAction)
                    .setBackgroundResource(CleanupResources.cleanup_shape_btn_sel)
            } else {
                // 设置主标题文本
                binding.tvTitle.text = page.title
                binding.tvAction.text = StringDecoder.decode(byteArrayOf(), 250)
                // Clearing the background removes the selectable drawable left by an earlier
                // countdown binding on a recycled holder.
                binding.tvAction.background = null
                itemView.isClickable = false
            }
            // 副标题
            binding.tvSubtitle.text = page.subtitle
        }
    }
}
