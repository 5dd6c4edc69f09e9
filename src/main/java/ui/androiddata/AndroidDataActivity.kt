/*
 * Shows a dialog-styled activity that closes when the root layout is tapped. Its description
 * combines the decoded text, key and colour string into a SpannableString that enlarges, colours
 * and bolds the first occurrence of the key.
 */
package ui.androiddata

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.res.R
import app.spans.SpanHelper
import app.text.ByteStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import strings.codec.StringCodec

/**
 * 提示dialog
 */
@Route(path = "/rp/androidData")
class AndroidDataActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        window?.setBackgroundDrawable(getDrawable(R.drawable.shape_android_data_activity))
        setContentView(R.layout.dialog_android_data_activity)

        val rootLayout = findViewById<RelativeLayout>(R.id.root_layout)

        rootLayout.setOnClickListener {
            finish()
        }

        val desc: TextView = findViewById<View>(R.id.desc) as TextView
        val text = ByteStringDecoder.decode(byteArrayOf(), 242)
        val key = StringCodec.decode(byteArrayOf(), 248)
        val color = ByteStringDecoder.decode(byteArrayOf(), 183)

        // 创建一个SpannableString对象，包装要设置字体颜色的文本内容
        val spannableString = SpannableString(text)
        // Color.parseColor throws IllegalArgumentException for an unparseable string. A parsed
        // value of 0 skips all styling, so the plain text is shown.
        val colorInt = Color.parseColor(color)
        if (colorInt != 0) {
            // indexOf returns -1 when the key is absent, and the text then stays unstyled. For
            // example, text "abc key" with key "key" styles indices 4 to 7.
            val start: Int = text.indexOf(key)
            if (start >= 0) {
                val end: Int = start + key.length
                val sizeSpan = AbsoluteSizeSpan(22, true) // true表示以dp为单位
                spannableString.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.applyColor(colorInt, spannableString, start, start + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // BOLD样式（加粗）
                SpanHelper.applyStyle(
                    Typeface.BOLD,
                    spannableString,
                    start,
                    start + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        desc.text = spannableString
    }

}
