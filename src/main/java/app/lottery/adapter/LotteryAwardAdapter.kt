/*
 * Binds each award tier to one list row. The row's title shows the tier's rank and its progress
 * count, and the part after a separator is coloured by whether the progress is complete. The claim
 * button's background, label and enabled state come from the claimed flag and the progress, and
 * the icon comes from the rank. The button is registered for child clicks when the adapter is
 * created, so taps reach the host's item-child-click listener.
 */
package app.lottery.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.client.feature.lottery.R
import app.lottery.model.LotteryInfo
import app.common.text.codec.bytes.StringDecoder
import runtime.strings.StringDecryptor

/**
 * 领红包adapter
 */
class LotteryAwardAdapter(datas: MutableList<LotteryInfo.Award>)
    : BaseQuickAdapter<LotteryInfo.Award, BaseViewHolder>(R.layout.lottery_layout_lottery_award, datas) {

    init {
        // Registering this id lets BaseQuickAdapter pass taps on the button to an item-child-click
        // listener.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.Award) {
        val current = item.current
        val total = item.total
        // 创建字符串
        val string = "${item.rank}${StringDecoder.decode(byteArrayOf(), 80)}$current/$total"
        val spannableString = SpannableString(string)
        // For example, 3/3 uses the item colour and 2/3 uses grey. The span runs from one past the
        // separator's index to the end of the string. If the separator is missing, indexOf gives
        // -1, so the span starts at 0 and colours the whole title.
        if (current == total) {
            // 获取分隔符在字符串中的位置
            val indexOf = string.indexOf(StringDecryptor.decode(byteArrayOf(), 114))
            // 设置分隔符之后到字符串结尾的文本颜色
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.lottery_item_color)),
                indexOf + 1,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // 获取分隔符在字符串中的位置
            val indexOf = string.indexOf(StringDecryptor.decode(byteArrayOf(), 114))
            // 设置分隔符之后到字符串结尾的文本颜色
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_999999)),
                indexOf + 1,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.lottery_small_red_packet_title, spannableString)
        val id = R.id.lottery_small_red_packet_btn
        // The claimed flag is checked before progress, so a claimed tier keeps an enabled button
        // even when current equals total. An unclaimed, complete tier gets the disabled
        // background, and an unfinished one keeps the normal background but stays disabled.
        if (item.claimed) {
            holder.setBackgroundResource(id, R.drawable.lottery_list_btn_bg)
                .setText(id, StringDecryptor.decode(byteArrayOf(), 182))
                .setEnabled(id, true)
        } else if (current == total) {
            holder.setBackgroundResource(id, R.drawable.lottery_list_btn_dis_bg)
                .setText(id, StringDecoder.decode(byteArrayOf(), 194))
                .setEnabled(id, false)
        } else {
            holder.setBackgroundResource(id, R.drawable.lottery_list_btn_bg)
                .setText(id, StringDecryptor.decode(byteArrayOf(), 88))
                .setEnabled(id, false)
        }

        // Only rank 1 gets the small icon; every other rank, including 0 or a negative one, gets
        // the big icon.
        if (item.rank == 1) {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon)
        } else {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon)
        }
        // The subtitle puts the tier's total between two decoded pieces of text.
        holder.setText(R.id.lottery_small_red_packet_sub_title, "${StringDecryptor.decode(byteArrayOf(), 194)}${item.total}${StringDecoder.decode(byteArrayOf(), 239)}")
    }

}
