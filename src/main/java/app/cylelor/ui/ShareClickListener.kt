/*
 * Shares the one selected item through a system chooser when the view is clicked. It reads the
 * selection from SelectionManager and records the fragment model's mode with ModeResolver. It then
 * sends either the track's own content URI or a URI built from its file path. An empty or
 * multi-item selection shares nothing.
 */
package app.cylelor.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.base.di.AppComponentHolder
import app.media.track.MediaTrack
import app.selection.SelectionManager
import app.text.cipher.StringCipher
import app.toast.postToast
import app.ui.helper.ModeResolver
import androidx.core.content.FileProvider
import lib.strings.TextCipher
import java.io.File

class ShareClickListener(private val fragment: DocumentCleanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val mSelected = SelectionManager.getInstance().selected
        // An empty selection ends the click with no feedback.
        if (mSelected.isEmpty()) {
            return
        }
        // Only a single item can be shared, so a larger selection gets a toast and no intent.
        if (mSelected.size > 1) {
            postToast(TextCipher.decode(byteArrayOf(), 197))
        } else {
            val mediaTrack = mSelected[0] as MediaTrack
            // A track with a content URI is shared as it is, and otherwise its file path is used;
            // both branches store the mode before the chooser opens.
            if (mediaTrack.contentUri != null) {
                ModeResolver.storeModeValue(DocumentCleanFragment.castModel(fragment).mode)
                val context = fragment.requireActivity()
                val imageContentUri: Uri? = mediaTrack.contentUri
                val intent = Intent(
                    TextCipher.decode(
                        byteArrayOf(),
                        177
                    )
                )
                intent.putExtra(TextCipher.decode(byteArrayOf(), 104), imageContentUri)
                intent.setType(TextCipher.decode(byteArrayOf(), 84))
                context.startActivity(Intent.createChooser(intent, StringCipher.decode(byteArrayOf(), 161)))
            } else {
                ModeResolver.storeModeValue(DocumentCleanFragment.castModel(fragment).mode)
                val context = fragment.requireActivity()
                val videoPath = mediaTrack.filePath
                val file = File(videoPath)
                // A missing file ends the click silently, with no toast.
                if (file.exists()) {
                    val share = Intent(StringCipher.decode(byteArrayOf(), 222))
                    // From API 24 the file goes through FileProvider with a decoded authority,
                    // since plain file URIs can't be passed to other apps there; older versions
                    // use Uri.fromFile.
                    share.putExtra(StringCipher.decode(byteArrayOf(), 27), if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(AppComponentHolder.baseAppComponent.context(), StringCipher.decode(
                            byteArrayOf(),
                            195
                        ), file)
                    } else {
                        Uri.fromFile(file)
                    })
                    share.setType(StringCipher.decode(byteArrayOf(), 4))
                    val dialogIntent = Intent.createChooser(share, TextCipher.decode(byteArrayOf(), 157))
                    context.startActivity(dialogIntent)
                }
            }
        }
    }
}
