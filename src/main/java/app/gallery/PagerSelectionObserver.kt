package app.gallery

import androidx.lifecycle.Observer
import app.data.model.Record
import app.gallery.preview.PreviewActivity

/**
 * Observes the selected-items list for the preview pager.
 * Syncs the local media list with the pager adapter and jumps
 * to the matching page. Finishes the activity if the list is empty.
 */
class PagerSelectionObserver<T>(
  val pagerHost: PreviewActivity
) : Observer<T> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(value: T) {
    val selected = value as List<Record>
    if (selected.isEmpty()) {
      pagerHost.finish()
    }
    pagerHost.mediaList.clear()
    pagerHost.mediaList.addAll(selected)
    pagerHost.pagerAdapter.submitList(pagerHost.mediaList)
    for ((index, item) in pagerHost.mediaList.withIndex()) {
      if (pagerHost.previewItem == item) {
        pagerHost.currentIndex = index
        pagerHost.binding.viewPager
            .setCurrentItem(pagerHost.currentIndex, false)
        pagerHost.launchInScope()
        break
      }
    }
    pagerHost.pagerAdapter.notifyDataSetChanged()
  }
}
