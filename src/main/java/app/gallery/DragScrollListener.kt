/*
 * Converts horizontal drag movement into scaled scrolling of the activity's thumbnail list, but
 * only while the activity's drag state is PREVIEW. The three Ref holders are shared with the code
 * that creates this listener, so the accumulated distance, the step size and the fractional
 * remainder persist across callbacks.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView

import app.gallery.dim.GalleryActivity

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DragScrollListener(
    private val activity: GalleryActivity,
    private val totalDx: Ref.IntRef,
    private val threshold: Ref.FloatRef,
    private val carry: Ref.FloatRef
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Starting a drag is what switches the activity to PREVIEW, and onScrolled only acts in
        // that state.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.dragState = GalleryActivity.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (activity.dragState == GalleryActivity.GalleryDrag.PREVIEW) {
            // 累積拖動距離，超過閾值時按比例滾動並保留小數餘數
            totalDx.element += dx
            if (abs(totalDx.element) > threshold.element) {
                // The Int total is divided by a Float, so the result is fractional: totalDx 25,
                // threshold 10 and carry 0.3 give 2.8, so it scrolls 2 and keeps carry 0.8.
                val steps = totalDx.element / threshold.element + carry.element
                val scrollByX = steps.toInt()
                carry.element = steps - scrollByX
                GalleryActivity.bindingOf(activity).thumbnailList.scrollBy(scrollByX, 0)
                // Resetting makes the next step count from zero, while the fraction lives on in
                // carry.
                totalDx.element = 0
            }
        }
    }
}
