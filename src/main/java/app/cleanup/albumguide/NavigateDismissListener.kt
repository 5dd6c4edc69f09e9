/*
 * On click, navigates through ARouter, raises the dialog's state by one, saves that new count
 * through MmkvStore and then dismisses the dialog.
 */
package app.cleanup.albumguide

import app.storage.MmkvStore
import com.alibaba.android.arouter.launcher.ARouter
import strings.crypto.StringDecoder

internal class NavigateDismissListener(private val dialog: DownloadHost) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 40)).navigation()
        dialog.state = dialog.state + 1
        MmkvStore.holder.setCount(this.dialog.state)
        this.dialog.dismiss()
    }

}
