/*
 * Covers FileDeleter run through ItemStore and the clean step built by JunkViewModel. The first
 * test scans with a RemoteSyncTask entry and checks the reported CountdownData. It then gives the
 * model two MediaTrack items pointing at real cache files, runs the first task's callback, and
 * polls the main looper until the targeted file is gone. The second test uses a SyncTask whose
 * execute always throws, and checks that the same deleter can be queued twice with its task run
 * both times.
 */
package app.scope

import android.os.Looper
import app.itemlist.JunkViewModel
import app.junk.scan.FileDeleter
import app.media.track.ActionDecorator
import app.media.track.CountdownData
import app.media.track.MediaTrack
import app.storage.documents.RemoteSyncTask
import app.sync.task.base.SyncTask
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The junk engine: a deleter's scan tasks report what they find; the clean steps delete exactly their kind's files. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    @Test
    fun scanReportsNothingOnAnEmptyPhoneAndACleanStepDeletesOnlyItsKind() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val cache = File(dir, "cache.log").apply { writeText("junk") }
        val apk = File(dir, "old.apk").apply { writeText("apk") }
        // A deleter with flags 1 and a single RemoteSyncTask entry; the scan result below is
        // expected to hold one list entry for it.
        val deleter = FileDeleter(FileDeleter.Builder().setFlags(1).setEntries(listOf(RemoteSyncTask())))

        var result: CountdownData? = null
        // runItem hands the CountdownData to the lambda; if it never calls it, result stays null
        // and the !! below fails the test.
        runBlocking { ItemStore.instance.runItem(deleter) { result = it } }
        assertEquals("no pictures in the media store: nothing to clean", 0L, result!!.total)
        assertEquals(1, result!!.list!!.size)

        val model = JunkViewModel()
        // The file path is passed as mimeType. The two items differ in priority (1 and 4), and
        // only the priority-1 file is expected to be deleted; sizes 4 and 3 add up to the 7
        // asserted next.
        model.setItems(listOf(
            MediaTrack(state = 0, size = 4, mimeType = cache.path).apply { priority = 1 },
            MediaTrack(state = 0, size = 3, mimeType = apk.path).apply { priority = 4 },
        ))
        assertEquals(7L, model.totalSizeData.value)
        // Runs only the first task of the built group; the deletion may finish off the calling
        // thread, hence the polling loop that follows.
        runBlocking { model.buildTaskGroup().items!![0].callback() }
        val end = System.currentTimeMillis() + 5000
        while (cache.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(cache.exists())
        assertTrue(apk.exists())
    }

    @Test
    fun aScanThatFailsLeavesTheDeleterFreeForTheNextScan() {
        var runs = 0
        // check always returns true so the task is picked, and execute counts the run before it
        // throws.
        val unreadable = object : SyncTask() {
            override fun check(decorator: ActionDecorator) = true
            override fun execute(consumer: Consumer<ActionDecorator>): Boolean {
                runs++
                error("unreadable folder")
            }
        }
        val deleter = FileDeleter(FileDeleter.Builder().setFlags(2).setEntries(listOf(unreadable)))

        // Each pass queues the same deleter and waits up to 5 s for runs to reach the pass number;
        // if the first failure left the deleter busy, runs would stay at 1.
        for (scan in 1..2) {
            ItemStore.instance.putItem(deleter)
            val end = System.currentTimeMillis() + 5000
            while (runs < scan && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(2, runs)
    }
}
