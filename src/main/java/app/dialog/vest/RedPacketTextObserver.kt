/*
 * Writes each valid AnimatorEvent amount into the red packet dialog's amountText as the amount
 * followed by 元, enlarging and coloring only the amount part.
 */
package app.dialog.vest

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.animation.lifecycle.AnimatorEvent
import app.shared.common.core.databinding.LibcommonDialogRedPacketBinding as MediaTemplateBinding
import app.support.strings.StringDecoder
import androidx.lifecycle.Observer

/**
 * 文本数据侦听器，侦听弹窗文本数据修改事件并更新对应 UI。
 *
 * @property owner 弹窗文本处理器。
 */
class RedPacketTextObserver<T>(val owner: RedPacketDataHandler) : Observer<AnimatorEvent?> {

    override fun onChanged(value: AnimatorEvent?) {
        // A null event throws NullPointerException here.
        val event: AnimatorEvent = value!!
        if (event.isValid()) {
            val amountText: TextView = (owner.redPacketDialog.binding as MediaTemplateBinding).amountText
            // A null amount gives the text "null元", shown without spans.
            val text = "${event.amount}元"
            val amount: String? = event.amount
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            val color: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), 250))
            val string = SpannableString(text)
            // 放大金额部分并着色
            if (amount != null && color != 0) {
                // Example: amount 8.8 gives text "8.8元", start 0, end 3, so both spans cover 8.8
                // and leave 元 plain.
                val start: Int = text.indexOf(amount)
                if (start >= 0) {
                    val end: Int = amount.length + start
                    // The true flag makes 53 a dip size; 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the
                    // spans do not grow when text is inserted at their edges.
                    string.setSpan(AbsoluteSizeSpan(53, true), start, end, 33)
                    string.setSpan(ForegroundColorSpan(color), start, amount.length + start, 33)
                }
            }
            amountText.text = string
        }
    }
}
