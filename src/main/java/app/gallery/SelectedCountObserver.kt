/*
 * Copies each emitted list into the fragment's items, counts the selected records that appear in
 * it and whose content matches the source URL, shows that count, and syncs the select-all box and
 * the allSelected flag.
 */
package app.gallery

import androidx.lifecycle.Observer
import app.base.AppResources
import app.data.model.Record
import app.util.strings.TextDecoder
import app.util.views.ViewHelper

/**
 * Observes the list of selected items and syncs it into the Fragment's lists.
 * Updates the count text, toggles the "all selected" checkbox UI,
 * and triggers an adapter refresh.
 */
class SelectedCountObserver<T>(
  val host: PreviewFragment
) : Observer<T> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(value: T) {
    val selectedList = value as List<Record>
    host.items.clear()
    host.items.addAll(selectedList)
    // Only records that are in both lists and whose content matches getSourceUrl() are counted.
    var matchCount = 0
    for (selected in host.selectedItems) {
      if (selectedList.contains(selected)) {
        if (selected.content == host.getSourceUrl()) {
          if (selected.content == host.getSourceUrl()) {
            matchCount++
          }
        }
      }
    }
    host.binding.selectedCountText.text = ViewHelper
        .textBuilder(byteArrayOf(), 151, host.binding.selectedCountText)
        .append(TextDecoder.decode(byteArrayOf(), 135))
        .append(matchCount)
        .append('\u5f20').toString()
    // For example, three selected records that all match give 3 == 3, so the box is checked once;
    // an empty selection is never checked.
    if (matchCount == host.selectedItems.size && !host.allSelected && !host.selectedItems.isEmpty()) {
      host.binding.selectAllBox.background =
          AppResources.get().getDrawable(R.drawable.cleanupx_checkbox_selected, null)
      host.allSelected = true
    } else if (matchCount != host.selectedItems.size) {
      if (host.allSelected) {
        host.binding.selectAllBox.background =
            AppResources.get().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
        host.allSelected = false
      }
    }
    // A full refresh redraws every row against the new items.
    host.adapter.notifyDataSetChanged()
  }
}
