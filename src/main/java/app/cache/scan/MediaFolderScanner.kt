/*
 * Walks a document tree read through the storage access framework, matches its folders to listings
 * by document id, and turns the matches into one sized action per package. loadFolders reads the
 * tree root from shared preferences and lists its top-level folders. Each folder whose id matches
 * a package key goes to scanFolder with that package's listings. scanFolder descends toward
 * listing folders, builds a FileInfo for each exact match, and passes every file length below it
 * to scanDirectory through a SizeAccumulator. Matches go to a ResultCollector that appends them to
 * a shared list, which loadFolders then searches for each listing before emitting an
 * ActionDecorator per package.
 */
package app.cache.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.base.di.AppComponentHolder
import app.media.track.ActionDecorator
import app.model.profile.Listing
import app.model.store.local.util.ListingKeys
import app.storage2.FileInfo
import app.util.text.codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import oooo0000.o0O0o0O.oO0ooO0o

class MediaFolderScanner : FolderScannerBase() {
    // Reports the size of every file below the folder
    fun scanDirectory(
        context: Context,
        folderUri: Uri,
        sizeConsumer: Consumer<Long>
    ) {
        // The !! throws if fromTreeUri returns null; the single listing is reused by both passes
        // below.
        val files = DocumentFile.fromTreeUri(context, folderUri)!!.listFiles()

        // Only direct subfolders are counted: 21 stop this level with nothing reported, while 20
        // still proceed.
        var count = 0
        for (file in files) {
            if (file.isDirectory) {
                count++
            }
        }
        // Folders with more than 20 subfolders are skipped
        if (count > 20) {
            return
        }

        // Files report their length directly, and anything else recurses, so the subfolder limit
        // is applied again at every level.
        for (file in files) {
            if (file.isFile) sizeConsumer.accept(file.length())
            else {
                scanDirectory(
                    context, file.getUri(), sizeConsumer
                )
            }
        }
    }

    fun scanFolder(
        context: Context,
        folderUri: Uri,
        listings: List<Listing>,
        resultConsumer: Consumer<FileInfo>
    ) {
        val files = DocumentFile.fromTreeUri(context, folderUri)!!.listFiles()
        for (file in files) {
            if (file.isDirectory) {
                // The document id, not the display name, is what gets compared with listing keys.
                val fsub = DocumentsContract.getDocumentId(file.getUri())
                 // A folder whose id equals a fixed prefix plus a listing's key is sized and
                 // reported here instead of being searched for more listings.
                 if (listings.any { fsub == StringDecoder.decode(byteArrayOf(), 62) + ListingKeys.keyOf(it) }) {
                    // A second DocumentFile is opened on the child's uri to read its metadata.
                    val df = DocumentFile.fromTreeUri(context, file.getUri())!!
                    val fi = FileInfo().also {
                        it.path = fsub
                        it.name = df.name
                        it.lastModified = df.lastModified()
                        it.mimeType = df.type
                        it.uri = df.uri
                    }
                    // Sizing finishes before resultConsumer receives fi, because scanDirectory
                    // feeds every file length under the folder to the accumulator built around it.
                    scanDirectory(context, file.getUri(), SizeAccumulator<Long>(fi))
                    resultConsumer.accept(fi)
                } else  {
                    // Descend only into folders that lie on the path to a listing's folder
                    if (listings.any { (StringDecoder.decode(byteArrayOf(), 73) + ListingKeys.keyOf(it)).startsWith(fsub) }) {
                        // Recursion happens only when the id is a string prefix of some listing's
                        // full path, which prunes unrelated branches.
                        scanFolder(context, file.getUri(), listings, resultConsumer)
                    }
                }
            }
        }
    }

    override fun loadFolders(
        packageFiles: Map<String, List<Listing>>,
        pathInfoHash: Int,
        consumer: Consumer<ActionDecorator>
    ) {
        // A pending pause is consumed: the flag is reset and this call does nothing, so the next
        // call runs normally.
        if (paused.get()) {
            paused.set(false)
            return
        }
        // running is checked before each package below, so clearing it elsewhere stops emission
        // between packages.
        running.set(true)
        val context = AppComponentHolder.baseAppComponent.context
        
        val prefs = context.getSharedPreferences(oO0ooO0o.oOo0o0O0(byteArrayOf(), 167), Context.MODE_PRIVATE)
        // A missing or empty value leaves storageUris null, so nothing is emitted.
        val folderBase = prefs.getString(StringDecoder.decode(byteArrayOf(), 233), "")
        
        var storageUris: List<FileInfo>? = null
        if (!folderBase.isNullOrEmpty()) {
            val settingsPrefs = AppComponentHolder.baseAppComponent.context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 57), Context.MODE_PRIVATE)
            // The tree actually scanned comes from a second preferences file; folderBase only
            // decides whether scanning happens.
            val baseUri = Uri.parse(settingsPrefs.getString(oO0ooO0o.oOo0o0O0(byteArrayOf(), 120), ""))
            val results: MutableList<FileInfo> = ArrayList()
            val rootU = DocumentFile.fromTreeUri(context, baseUri)?.getUri()
            if (rootU != null) {
                val collector = ResultCollector(this, context, packageFiles, results)
                val rootDoc = DocumentFile.fromTreeUri(context, rootU)
                if (rootDoc != null) {

                    val files = rootDoc.listFiles()

                    for (file in files) {
                        if (file.isDirectory) {
                            val pathInfo = DocumentsContract.getDocumentId(file.getUri())
                            // Top-level ids must equal a fixed prefix, a slash and the package
                            // name, and folders that match no key are not entered.
                            val matchedKey =
                                packageFiles.keys.find { pathInfo == oO0ooO0o.oOo0o0O0(byteArrayOf(), 207) + "/" + it }
                            if (matchedKey != null) {
                                // Direct match: scan the package's folder
                                scanFolder(context, file.getUri(), packageFiles[matchedKey]!!, collector)
                            }
                        }
                    }
                }
                // This is set even when no folders matched, so every package is still emitted with
                // an empty list and zero size.
                storageUris = results
            }
        }

        if (storageUris != null) {
            for (entry in packageFiles.entries) {
                if (!running.get()) return

                val pathInfoValueList = ArrayList<app.media.track.MediaTrack>()
                var packageName = ""
                var cumulativeSize = 0L
                for (value in entry.value) {
                    // The package name comes from the first listing with a non-null, non-empty
                    // url.
                    if (packageName.isEmpty()) packageName = value.url ?: ""
                    
                    val key = ListingKeys.keyOf(value)
                    // A listing without a key cannot be matched to a folder and contributes
                    // nothing.
                    if (key.isNullOrEmpty()) continue

                    // find takes the first FileInfo whose path equals a prefix plus the key, so
                    // any later duplicate is ignored.
                    val storageInfo = storageUris.find { it.path == StringDecoder.decode(byteArrayOf(), 128) + key }
                    if (storageInfo != null) {
                        val size = storageInfo.size
                        // Zero or negative sizes are dropped and add no action and nothing to the
                        // total.
                        if (size <= 0) continue
                        pathInfoValueList.add(buildAction(entry.key, value, key, size, pathInfoHash, storageInfo.uri))
                        // For example, matched listings of 300 and 700 bytes give a cumulativeSize
                        // of 1000.
                        cumulativeSize += size
                    }
                }
                val context = AppComponentHolder.baseAppComponent.context
                val packageManager1 = context.packageManager
                var installedAppIcon: Drawable? = null
                // The icon is looked up by package name, and the decorator is still emitted with a
                // null icon when the lookup fails.
                try {
                    val installedAppInfo = packageManager1.getPackageInfo(entry.key, 0)
                    installedAppIcon = installedAppInfo.applicationInfo.loadIcon(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    // Handle case where package is not installed
                }
                consumer.accept(
                    ActionDecorator(
                        null,
                        packageName,
                        entry.key,
                        installedAppIcon,
                        cumulativeSize,
                        null,
                        pathInfoValueList,
                        pathInfoHash
                    )
                )
            }
        }
    }
}
