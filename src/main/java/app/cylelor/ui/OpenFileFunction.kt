/*
 * Opens a file path in another app. It logs an analytics event keyed by the view model's mode,
 * then looks up a MIME type from the path's suffix and builds an intent around a content URI for
 * the file. It starts that intent only when some activity other than this app resolves it. Each
 * failure ends in a toast rather than an exception to the caller.
 */
package app.cylelor.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.analytics.EventTracker
import app.text.cipher.StringCipher
import app.toast.postToast
import app.ui.helper.FileUris
import app.viewmodel.ItemsViewModel
import lib.strings.TextCipher
import java.io.File

class OpenFileFunction(private val owner: DocumentSortFragment) : Function1<String, Unit> {
    override fun invoke(path: String) {
        // Modes 2 and 4 each pick their own event value, and any other mode, such as 3, takes the
        // else branch. The cast throws if mModel is not an ItemsViewModel.
        val mode = (owner.mModel as ItemsViewModel).mode
        EventTracker.logEvent(
            StringCipher.decode(
                byteArrayOf(),
                105
            ),
            when (mode) {
                2 -> StringCipher.decode(
                    byteArrayOf(),
                    248
                )
                4 -> StringCipher.decode(
                    byteArrayOf(),
                    237
                )
                else -> StringCipher.decode(
                    byteArrayOf(),
                    112
                )
            }
        )
        val context = owner.requireActivity()

        val suffix = FileUris.extractSuffix(path)
        // The first character of the extracted suffix is dropped before the lookup, which returns
        // null for an unknown extension.
        val type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1))

        val intent = Intent(TextCipher.decode(byteArrayOf(), 187))
        val data = FileUris.toContentUri(File(path))
        val fileType: String = type ?: ""

        if (type == null || type.isEmpty()) {
            postToast(TextCipher.decode(byteArrayOf(), 102))
        } else {
            // A match sets only the data and a boolean extra, so the intent has no type; any other
            // type goes through setDataAndType.
            if (TextCipher.decode(byteArrayOf(), 204) == fileType) {
                intent.setData(data)
                intent.putExtra(TextCipher.decode(byteArrayOf(), 162), true)
            } else {
                intent.setDataAndType(data, fileType)
            }
            // grant read and write URI permissions
            intent.addFlags(3)
            // Both specific catches must stay ahead of RuntimeException, their superclass, or it
            // would take them first.
            try {
                val pm = context.getPackageManager()
                val resolves = pm.queryIntentActivities(intent, 0)

                // nothing, or only this app itself, can open the file
                if (resolves.isEmpty() || resolves.size == 1
                    && context.applicationInfo.packageName == resolves[0].activityInfo.packageName
                ) {
                    postToast(TextCipher.decode(byteArrayOf(), 174))
                } else {
                    context.startActivity(intent)
                }
            } catch (e: ActivityNotFoundException) {
                postToast(TextCipher.decode(byteArrayOf(), 247))
            } catch (e: SecurityException) {
                postToast(TextCipher.decode(byteArrayOf(), 223))
            } catch (e: RuntimeException) {
                postToast(TextCipher.decode(byteArrayOf(), 63))
            }
        }
    }
}
