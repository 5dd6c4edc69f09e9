/*
 * Item click callback that receives the MediaAdapter, the clicked view and the item position.
 */
package app.toast.listener

import android.view.View
import app.adapter.MediaAdapter

interface OnItemClickListener {
  fun onItemClick(adapter: MediaAdapter, view: View, position: Int)
}
