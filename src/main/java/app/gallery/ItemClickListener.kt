/*
 * Handles a tap on a record by opening a router destination. The tapped record and the fragment's
 * source URL are sent in a nested bundle.
 */
package app.gallery

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import app.data.model.Record
import app.ui.base.OnItemClickListener

import oooo0000.o0O0o0O.oO0ooO0o

class ItemClickListener(private val fragment: PreviewFragment) : OnItemClickListener<Record> {

    // 當列表項被點擊時調用此方法
    override fun onItemClick(view: View, position: Int, item: Record) {
        // The record is sent as a Parcelable, so the receiver must read it back with the same key.
        val bundle = Bundle().apply {
            putParcelable(oO0ooO0o.oOo0o0O0(byteArrayOf(), 87), item)
            putString(oO0ooO0o.oOo0o0O0(byteArrayOf(), 124), fragment.sourceUrl)
        }
        ARouter.getInstance().build(oO0ooO0o.oOo0o0O0(byteArrayOf(), 4))
            .withBundle(oO0ooO0o.oOo0o0O0(byteArrayOf(), 38), bundle).navigation()
    }
}
