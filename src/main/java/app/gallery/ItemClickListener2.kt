/*
 * Opens a video dialog when a preview item is tapped, titling it from the activity's media list at
 * that position instead of from the passed item.
 */
package app.gallery

import android.view.View
import app.core.internal.common.HashUtils
import app.cleanup.albumguide.VideoDialogFragment
import app.data.model.Record
import app.ui.base.OnItemClickListener
import app.gallery.preview.PreviewActivity

internal class ItemClickListener2(private val viewModel: PreviewActivity) :
    OnItemClickListener<Record> {
    override fun onItemClick(view: View, position: Int, item: Record) {
        // The title is force-unwrapped, so an entry with a null title throws here.
        VideoDialogFragment.newInstance(viewModel.mediaList[position].title!!).show(viewModel.supportFragmentManager, HashUtils.decode(byteArrayOf(), 180))
    }
}
