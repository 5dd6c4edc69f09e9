/*
 * Horizontal LinearLayoutManager paired with a PagerSnapHelper; attach installs both on a
 * RecyclerView and keeps that RecyclerView for onSnap.
 */
package com.vellafen.gallery.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Horizontal pager of the gallery: snaps one page at a time and reports the page it stopped on. */
class GalleryLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    var onSnapListener: OnSnapListener? = null
    private val snapHelper = PagerSnapHelper()
    /**
     * Null until attach, and until then onSnap receives null as its pager.
     */
    private var pager: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        pager = recyclerView
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Reports only when scrolling settles, with the snapped view and its adapter position; if
        // there is no snap view, there is no call.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            snapHelper.findSnapView(this)?.let { onSnapListener?.onSnap(pager, it, getPosition(it)) }
        }
    }

    interface OnSnapListener {
        fun onSnap(pager: RecyclerView?, item: View?, position: Int)
    }
}
