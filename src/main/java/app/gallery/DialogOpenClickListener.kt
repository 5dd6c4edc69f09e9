package app.gallery

import android.view.View
import app.core.internal.common.AnalyticsSink
import app.storage.PrefsSyncHelper
import app.util.strings.TextDecoder
import app.gallery.dim.GalleryActivity
import support.strings.StringCipher

/**
 * Passes decoded values to [PrefsSyncHelper] and [AnalyticsSink],
 * then shows the host activity's sheet if it exists.
 */
class DialogOpenClickListener(
  val dialogHost: GalleryActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    val route = TextDecoder.decode(byteArrayOf(), 232)
    PrefsSyncHelper.pushSceneConfig(route)
    AnalyticsSink.handler.track(StringCipher.decode(byteArrayOf(), 141))
    val sheet = dialogHost.shareSheet
    sheet?.show(dialogHost.supportFragmentManager, StringCipher.decode(byteArrayOf(), 127))
  }
}
