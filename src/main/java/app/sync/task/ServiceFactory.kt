/*
 * Assembles FileDeleter instances from fixed lists of SyncTask implementations. newBasicService
 * and newExtendedService each fill a list and pick a flag value from verbose. Both then pass the
 * list, the flags and the optional listener through a FileDeleter.Builder. The two PackageSyncTask
 * factories differ only in their decoded constructor arguments.
 */
package app.sync.task

import app.junk.scan.FileDeleter
import app.sync.task.base.SyncTask
import app.media.scan2.PackageSyncTask
import app.storage.documents.DocumentScanner
import app.storage.documents.DocumentsFileLoader
import app.storage.documents.ItemLoader
import app.storage.documents.LocalSyncTask
import app.storage.documents.MediaScanner
import app.storage.documents.RemoteSyncTask
import app.util.text.codec.strings.StringDecoder
import text.cipher.StringCipher

object ServiceFactory {
    fun newSettings(): SyncTask {
        return PackageSyncTask(
                StringDecoder.decode(byteArrayOf(), 181),
                StringCipher.decrypt(byteArrayOf(), 72)
        )
    }

    fun newAltSettings(): SyncTask {
        return PackageSyncTask(
                StringDecoder.decode(byteArrayOf(), 132),
                StringCipher.decrypt(byteArrayOf(), 68)
        )
    }

    fun newBasicService(
            listener: FileDeleter.ProgressListener? = null,
            verbose: Boolean = false
    ): FileDeleter {
        val handlers = ArrayList<SyncTask>()
        // verbose picks 32 over 2 here, while the extended service uses 64 and 4, so each of the
        // four combinations yields a distinct value.
        val flags = if (verbose) 32 else 2
        handlers.addAll(mutableListOf<SyncTask>().apply {
            newAltSettings()
            add(newAltSettings())
            add(ItemLoader())
            add(MediaScanner())
            add(DocumentScanner())
        })
        // All builder settings are applied before FileDeleter(builder) is constructed, so flags,
        // tasks and listener must be set inside this block.
        val builder: FileDeleter.Builder = FileDeleter.Builder().apply {
            setFlags(flags)
            setEntries(handlers)
            this.listener = listener
        }
        return FileDeleter(builder)
    }

    fun newExtendedService(
            listener: FileDeleter.ProgressListener? = null,
            verbose: Boolean = false
    ): FileDeleter {
        val handlers = ArrayList<SyncTask>()
        val flags = if (verbose) 64 else 4
        // Task order in this list is the order handed to setEntries.
        handlers.addAll(mutableListOf<SyncTask>().apply {
            newAltSettings()
            add(newSettings())
            add(RemoteSyncTask())
            add(LocalSyncTask())
            add(DocumentsFileLoader())
        })
        val builder: FileDeleter.Builder = FileDeleter.Builder().apply {
            setFlags(flags)
            setEntries(handlers)
            this.listener = listener
        }
        return FileDeleter(builder)
    }
}
