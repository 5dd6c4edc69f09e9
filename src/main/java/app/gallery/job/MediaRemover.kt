/*
 * Moves a media file into an app-owned directory and then removes it from the system media store.
 * run takes a DownloadEntry from the shared value holder, treats its artist field as the source
 * file path, picks a destination directory, copies the file there, and calls removeItem only after
 * the copy succeeds. removeItem deletes the media store row whose id is the entry's startTime and
 * reports a RemoveStatus. run's handler then either records the copy in the gallery database or
 * deletes the original file, and passes the status on to the constructor's callback. execute
 * builds a fresh instance from RemoveParams rather than using this one's fields.
 */
package app.gallery.job

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.context.appContext
import app.data.model.Record
import app.media.scan.MediaIndexer
import app.media.scan.MediaStoreHelper
import app.media.model.DownloadEntry
import app.data.repository.ItemRepository
import app.task.Task
import app.gallery.media.job.request.RemoveParams
import app.log.Logger
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * item holds the entry to process. removeItem uses context for the content resolver and, when it
 * is an Activity, to launch the permission prompt. callback may be null, in which case statuses
 * are dropped.
 */
class MediaRemover(
    val item: Task.ValueHolder,
    val context: Context,
    val callback: ((RemoveStatus) -> Unit)?
) : Task {

    /**
     * No-argument form with an empty holder, the application context and no callback. run on such
     * an instance finds no DownloadEntry, so it only logs and returns true.
     */
    constructor() : this(Task.ValueHolder(null), appContext, null)

    /**
     * Ignores this instance's fields: the params supply the target, context and status callback
     * for a new remover, and the result is that remover's run.
     */
    fun execute(params: RemoveParams): Boolean = MediaRemover(params.target, params.context, params.onStatus).run()

    /**
     * Deletes one entry from the media store and reports the outcome through resultCallback. The
     * content URI depends on isFileUrl, and the row id is startTime, which must be non-null or the
     * !! throws. When artist is null or empty nothing is deleted and no status is reported.
     */
    fun removeItem(entry: DownloadEntry, resultCallback: (RemoveStatus) -> Unit) {
        if (entry.isFileUrl()) {
            val mediaStore = MediaStoreHelper()
            if (!entry.artist.isNullOrEmpty()) {
                val contentResolver = context.applicationContext.contentResolver
                val uriPath = ContentUris.withAppendedId(mediaStore.getImageContentUri(), entry.startTime!!)
                try {
                    contentResolver.delete(uriPath, null, null)
                    Log.d(
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 127),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 15) + entry.artist
                    )
                } catch (exception: Exception) {
                    // On Android Q and later, a RecoverableSecurityException means the delete
                    // needs user consent. When context is an Activity, the system consent prompt
                    // starts with request code 100 and REJECT_BY_PERMISSION is reported; every
                    // other failure in this branch reports no status at all.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (exception is RecoverableSecurityException) {
                            if (context is Activity) {
                                val bundle = Bundle().apply {
                                    // The artist path is passed as the options bundle of
                                    // startIntentSenderForResult under a fixed key.
                                    putString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 241), entry.artist)
                                }
                                context.startIntentSenderForResult(exception.getUserAction().getActionIntent().getIntentSender(), 100, null, 0, 0, 0, bundle)
                                resultCallback.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                            }
                        }
                    }
                    Log.d(
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 151),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 171) + entry.artist
                    )
                    // Returning here keeps the REMOVED report below from firing after a failed
                    // delete.
                    return
                }
                resultCallback.invoke(RemoveStatus.REMOVED)
            }
        } else {
            val mediaStore = MediaIndexer()
            if (!entry.artist.isNullOrEmpty()) {
                val contentResolver = context.contentResolver
                val uriPath = ContentUris.withAppendedId(mediaStore.getContentUri(), entry.startTime!!)
                try {
                    contentResolver.delete(uriPath, null, null)
                    Log.d(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 97),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 72) + entry.artist
                    )
                } catch (exception: Exception) {
                    // Unlike the other branch, any failure that is not a recoverable security
                    // exception on Q or later is still reported as REMOVED. A recoverable one with
                    // a non-Activity context reports nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exception is RecoverableSecurityException) {
                        if (context is Activity) {
                            // Same consent prompt and request code 100, but without the options
                            // bundle.
                            context.startIntentSenderForResult(exception.getUserAction().getActionIntent().getIntentSender(), 100, null, 0, 0, 0, null)
                            resultCallback.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    } else {
                        resultCallback.invoke(RemoveStatus.REMOVED)
                    }
                    Log.d(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 182),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 130) + entry.artist
                    )
                    return
                }
                resultCallback.invoke(RemoveStatus.REMOVED)
            }
        }
    }

    /**
     * Returns true on every normal exit, so the return value says nothing about the outcome. The
     * outcome shows in the copied file, the database record and the callback.
     */
    override fun run(): Boolean {
        Log.d(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 186),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 16)
        )
        val obj = item.value
        if (obj is DownloadEntry) {
            val artistName = obj.artist
            // A null artist means there is no source path, so nothing is copied or removed.
            if (artistName != null) {
                val ctx: Context = appContext
                var success = false
                // If reading the state throws NullPointerException, it falls back to an empty
                // string instead of aborting the run.
                val externalStorageState: String = try {
                    Environment.getExternalStorageState()
                } catch (e: NullPointerException) {
                    ""
                }
                // Resolve the target directory on external storage, falling back to the cache directory
                var targetDir: File? = null
                // The external directory is used only when the storage state equals the expected
                // constant and the process holds the checked permission. Otherwise targetDir stays
                // null and the cache directory is used.
                if (oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 124) == externalStorageState &&
                    ctx.checkCallingOrSelfPermission(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 218)) == PackageManager.PERMISSION_GRANTED
                ) {
                    val appsDir = File(
                        File(Environment.getExternalStorageDirectory(), o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 191)),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 101)
                    )
                    val packageDir = File(File(appsDir, ctx.packageName), oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 158))
                    var dirReady = true
                    // The marker file is created only when packageDir has just been made. An
                    // IOException from it is logged and does not stop the directory from being
                    // used.
                    if (!packageDir.exists()) {
                        if (!packageDir.mkdirs()) {
                            Log.d(
                                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 139),
                                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 230)
                            )
                            // Failing to create packageDir skips the subdirectory step, so the
                            // cache fallback below applies.
                            dirReady = false
                        } else {
                            try {
                                File(packageDir, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 207)).createNewFile()
                            } catch (e: IOException) {
                                Log.d(
                                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 67),
                                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 177)
                                )
                            }
                        }
                    }
                    if (dirReady) {
                        targetDir = File(packageDir, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 76))
                        // If the final subdirectory cannot be made, targetDir is reset to null so
                        // the cache directory takes over.
                        if (!targetDir.exists() && !targetDir.mkdirs()) {
                            Log.d(
                                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 110),
                                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 37)
                            )
                            targetDir = null
                        }
                    }
                }
                if (targetDir == null) {
                    targetDir = ctx.cacheDir
                }
                // Last resort when cacheDir is null: a path built from a fixed string and the
                // package name, passed through a helper before use.
                if (targetDir == null) {
                    val builder = StringBuilder()
                        .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 6))
                        .append(ctx.packageName)
                    val fallbackPath = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 84, builder)
                    Log.d(
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 124),
                        String.format(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 44), fallbackPath)
                    )
                    targetDir = File(fallbackPath)
                }
                val path = targetDir.absolutePath
                val prefix = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 213)
                // Keeps the text after the last '/' or '\\'. For "/sdcard/DCIM/a.jpg"
                // lastIndexOf('/') is 12, so the substring starts at 13 and gives "a.jpg". A name
                // with neither separator gives -1 + 1 = 0 and is kept whole.
                val midName: String = artistName.substring(Math.max(artistName.lastIndexOf('/'), artistName.lastIndexOf('\\')) + 1)
                // No separator is added here, so any separator between the directory and the name
                // comes from prefix. FileOutputStream overwrites an existing file with this name.
                val lastName = path + prefix + midName
                if (lastName != null) {
                    Log.d(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 124),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 225) + lastName
                    )
                    // Copy the source file into the target directory before removing it from the media store
                    try {
                        val sourceFile = File(artistName)
                        // The copy runs only for an existing, readable regular file. Otherwise
                        // success stays false and the media store entry is left untouched.
                        if (sourceFile.exists() && sourceFile.isFile() && sourceFile.canRead()) {
                            val inputStream = FileInputStream(artistName)
                            val outputStream = FileOutputStream(lastName)
                            // Copies in 1024-byte chunks until read returns -1. Only bytesRead
                            // bytes of each chunk are written, so the last partial chunk is not
                            // padded.
                            val buffer = ByteArray(1024)
                            while (true) {
                                val bytesRead = inputStream.read(buffer)
                                if (-1 == bytesRead) break
                                outputStream.write(buffer, 0, bytesRead)
                            }
                            inputStream.close()
                            outputStream.flush()
                            outputStream.close()
                            // success is set only after both streams close without throwing. Any
                            // exception is logged and leaves it false.
                            success = true
                        }
                    } catch (exception: Exception) {
                        Log.d(
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 121),
                            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 177) + exception.message
                        )
                    }
                    Log.d(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 72),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 26) + success
                    )
                    if (success) {
                        // The handler dispatches on the status ordinal, so reordering the
                        // RemoveStatus constants changes which branch runs. Ordinals other than 0
                        // and 1 do nothing.
                        removeItem(obj) { status ->
                            when (status.ordinal) {
                                0 -> {
                                    var type: String? = null
                                    if (obj.isFileUrl()) {
                                        type = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 138)
                                    } else if (obj.hasUrl()) {
                                        type = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 2)
                                    }
                                    // Ordinal 0 records the copy with these fields: the id from
                                    // startTime (non-null or the !! throws), the destination path,
                                    // the size, the current time in milliseconds, and a type
                                    // string. The type is chosen by isFileUrl, then hasUrl, and is
                                    // null when neither holds.
                                    val repository = ItemRepository(GalleryDataBase.instance.recordDao())
                                    repository.insert(
                                        Record(
                                            obj.startTime!!,
                                            lastName,
                                            obj.size,
                                            type,
                                            System.currentTimeMillis()
                                        )
                                    )
                                    callback?.invoke(status)
                                }
                                1 -> {
                                    // Ordinal 1 notifies the callback first, then removes the
                                    // original at the artist path: a regular file with delete,
                                    // anything else with deleteRecursively.
                                    callback?.invoke(status)
                                    val trashPath = obj.artist
                                    if (trashPath != null) {
                                        val trashFile = File(trashPath)
                                        if (trashFile.isFile) {
                                            try {
                                                trashFile.delete()
                                            } catch (e: Exception) {
                                                Logger.log("FileUtils deleteFile failed,file=" + trashPath)
                                            }
                                        } else {
                                            try {
                                                trashFile.deleteRecursively()
                                            } catch (e: IOException) {
                                                Logger.log("FileUtils deleteFile-dir failed,file=" + trashPath)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    companion object {
        /**
         * Runs once when the class is first initialized; the call's result is discarded.
         */
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 212)
        }
    }
}
