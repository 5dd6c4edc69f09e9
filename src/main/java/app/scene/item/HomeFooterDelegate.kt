/*
 * Builds the home list's footer row. The bound Int becomes a digit string, placed after the app
 * name and a decoded piece of text and followed by 天. Those digits are then colored with a decoded
 * color. onCreateViewHolder inflates the row, and the inner holder's bindData builds and sets the
 * styled text.
 */
package app.scene.item

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.context.appResources
import app.databinding.HomeFooterItemBinding
import app.ui.base.binding.BaseBindingAdapter
import support.strings.StringDecoder
import app.spans.SpanHelper

/**
 * 主页底部注释 Item 代理类
 */
class HomeFooterDelegate : BaseBindingAdapter<Int>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = HomeFooterViewHolder(
        inflater.inflate(R.layout.scenes_item_home_footer, parent, false)
    )

    inner class HomeFooterViewHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(data: Int) {
            val publishTime = data.toString()
            // Example: data 12 gives the app name, then the decoded piece, then "12天", and "12" is
            // the key searched below.
            val text = "${appResources.getText(R.string.app_name)}${StringDecoder.decode(byteArrayOf(), 145)}${publishTime}天"
            val footerView = (binding as HomeFooterItemBinding).tvFooter
            val keys = arrayOf<String?>(publishTime)
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
            // string it recognises, so bindData would fail before any text is set.
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 138))
            val spannable = SpannableString(text)
            // Colors the first occurrence of each key; stops at the first key that is not found
            if (color != 0) {
                for (key in keys.copyOf()) {
                    if (key != null) {
                        // indexOf returns the first match, so the same digits appearing earlier in
                        // the app name or decoded piece would be colored instead.
                        val index = text.indexOf(key)
                        if (index < 0) {
                            break
                        }
                        SpanHelper.applyColor(color, spannable, index, key.length + index, 33)
                    }
                }
            }
            footerView.text = spannable
        }
    }
}
