/*
 * Appends every FileInfo it receives to the caller's list, which MediaFolderScanner searches after
 * the tree scan finishes.
 */
package app.cache.scan

import android.content.Context
import app.model.profile.Listing
import app.storage2.FileInfo
import io.reactivex.rxjava3.functions.Consumer

class ResultCollector(
    scanner: MediaFolderScanner,
    context: Context,
    val packageFiles: Map<String, List<Listing?>?>,
    val results: MutableList<FileInfo>
) : Consumer<FileInfo> {
    override fun accept(fileInfo: FileInfo) {
        results.add(fileInfo)
    }
}
