/*
 * Sets the window background to transparent right after the superclass onCreate, so subclasses
 * calling super.onCreate get it before their own setup.
 */
package ui.transparent

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

/**
 * 窗口背景透明的页面
 */
open class TransparentActivity : support.app.base.BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
