/*
 * Runs MediaIndexer's scanAndInsert for each selected path on the IO dispatcher.
 */
package com.vellafen.module.cyleLor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.context.AppContext
import app.cylelor.ui.ImageCleanFragment
import app.media.scan.MediaIndexer
import app.selection.SelectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片页的恢复按钮：把选中的文件放回相册（同视频页的恢复按钮），期间显示加载框
 */
class ImageCleanRegisterListener(private val fragment: ImageCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = SelectionManager.instance.selected
        // An empty selection does nothing, not even the loading.
        if (items.isEmpty()) return
        fragment.showLoading()
        fragment.setCanceledOnTouchOutside(false)
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A copy, so selection changes during the scan don't disturb the loop.
                for (item in ArrayList(items)) {
                    MediaIndexer().scanAndInsert(AppContext.getContext(), item.path)
                }
            }
            // Runs on the main thread after every path is done; destroying the fragment first
            // cancels the coroutine, skipping this.
            fragment.hideLoading()
        }
    }
}
