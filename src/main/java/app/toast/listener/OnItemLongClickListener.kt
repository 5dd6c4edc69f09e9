/*
 * Item long-click callback that gets the adapter, view and position, and returns a Boolean.
 */
package app.toast.listener

import android.view.View
import app.adapter.MediaAdapter

interface OnItemLongClickListener {
  fun onItemLongClick(adapter: MediaAdapter, view: View, position: Int): Boolean
}
