/*
 * On click, collects the recycled screen's items for the host and pushes a scene config. It then
 * shows a RecycledConfirmDialog and hands the same list to a RecycledDeleteListener.
 */
package app.gallery

import android.view.View
import app.cleanup.albumguide.RecycledConfirmDialog
import app.gallery.recycled.RecycledActivity
import app.storage.PrefsSyncHelper
import app.util.text.StringDecoder

/**
 * Click listener for selecting/confirming photos.
 */
class SelectionClickListener(val host: RecycledActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = RecycledActivity.getItemsForType(host)
        PrefsSyncHelper.pushSceneConfig(StringDecoder.decode(byteArrayOf(), 116))
        // Copying gives the dialog and the listener one shared snapshot that later changes to the
        // host's list do not affect.
        val targetItems = ArrayList(items)
        val dialog = RecycledConfirmDialog()
        dialog.setData(targetItems, StringDecoder.decode(byteArrayOf(), 8))
        dialog.setOnConfirmListener(RecycledDeleteListener(targetItems))
        dialog.show(host.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 8))
    }
}
