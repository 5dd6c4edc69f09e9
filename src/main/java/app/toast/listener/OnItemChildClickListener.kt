/*
 * Callback that receives the MediaAdapter, the clicked child view and the item position.
 */
package app.toast.listener

import android.view.View
import app.adapter.MediaAdapter

interface OnItemChildClickListener {
  fun onItemChildClick(adapter: MediaAdapter, view: View, position: Int)
}
