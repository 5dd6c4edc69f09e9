package app.gallery

import android.view.View
import app.gallery.preview.PreviewActivity
import app.task.ListenerRegistry
import support.strings.StringCipher

/**
 * Asks the pager host to show its dialog.
 * The first action removes the current item from the registry; the second does nothing.
 */
class ConfirmActionClickListener(
  val host: PreviewActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    host.showBottomSheet(
        StringCipher.decode(byteArrayOf(), 206),
        {
          val currentItem = host.mediaList[host.currentIndex]
          ListenerRegistry.getInstance().removeListener(currentItem)
        },
        ConfirmNoOpLambda)
  }
}
