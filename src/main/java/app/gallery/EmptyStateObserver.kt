package app.gallery

import android.view.View
import androidx.lifecycle.Observer
import app.data.model.Record
import app.util.views.ViewHelper

/**
 * Observes the selected-items list and toggles the empty/populated UI.
 * When the list is empty, the empty-state layout is shown and the other
 * views are hidden. In both cases the items are passed to the adapter.
 */
class EmptyStateObserver<T>(
  val owner: PreviewFragment
) : Observer<T> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(value: T) {
    val items = value as List<Record>
    owner.selectedItems.clear()
    owner.selectedItems.addAll(items)
    if (owner.selectedItems.isEmpty()) {
      ViewHelper.setVisibility(byteArrayOf(), 207, owner.binding.emptyLayout, 0)
      owner.binding.headerBar.visibility = View.GONE
      owner.binding.bottomDivider.visibility = View.GONE
      owner.binding.bottomBar.visibility = View.GONE
    } else {
      ViewHelper.setVisibility(byteArrayOf(), 231, owner.binding.emptyLayout, 8)
      owner.binding.headerBar.visibility = View.VISIBLE
      owner.binding.bottomDivider.visibility = View.VISIBLE
      owner.binding.bottomBar.visibility = View.VISIBLE
    }
    owner.adapter.submitList(owner.selectedItems)
    owner.adapter.notifyDataSetChanged()
  }
}
