package app.gallery

import android.view.View
import app.cleanup.gallery.RecycledItemAdapter
import app.data.model.Record
import app.task.ListenerRegistry

/**
 * Handles item selection toggling.
 * Adds/removes a record from the registry's selected list and propagates via setSelected.
 */
class ItemSelectionToggler : RecycledItemAdapter.ItemClickListener<Record> {
  override fun onItemClick(host: View, position: Int, data: Record) {
    val item = data as Record
    val registry = ListenerRegistry.getInstance()
    val current = mutableListOf<Record>()
    registry.listeners.getSelected()?.let { current.addAll(it) }
    if (!current.contains(item)) {
      current.add(item)
    } else {
      current.remove(item)
    }
    registry.listeners.setSelected(current)
  }
}
