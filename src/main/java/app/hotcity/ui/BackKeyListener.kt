/*
 * Dialog key listener that consumes every back-key event, down or up, and lets all other keys
 * through.
 */
package app.hotcity.ui

import android.content.DialogInterface
import android.view.KeyEvent

// 侦听返回键  true = 拦截  false = 不拦截
object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
