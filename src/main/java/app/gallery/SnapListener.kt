/*
 * A gallery snap listener that only logs one analytics event, ignoring the pager, snapped view and
 * position it receives.
 */
package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.internal.common.AnalyticsSink
import com.vellafen.gallery.view.GalleryLayoutManager
import oooo0000.o0O0o0O.oO0ooO0o

internal object SnapListener : GalleryLayoutManager.OnSnapListener {
    override fun onSnap(pager: RecyclerView?, item: View?, position: Int) {
        AnalyticsSink.log(oO0ooO0o.oOo0o0O0(byteArrayOf(), 102))
    }
}
