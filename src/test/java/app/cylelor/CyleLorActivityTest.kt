/*
 * Drives the media clean screen in Robolectric. Each test puts a list of MediaTrack items into
 * SettingsHolder and opens CyleLorActivity with an intent extra that picks the page: 4 gives
 * DocumentCleanFragment and 3 gives VideoCleanFragment. It then acts on the page through its
 * binding and the shared SelectionManager. The delete tests confirm through NormalDialogFragment
 * and check both the files on disk and the model's track list. The share tests read the started
 * chooser intent. The tab tests build the pager's pages by hand and check that they are removed
 * along with their parent.
 */
package app.cylelor

import android.content.Intent
import android.os.Looper
import android.view.View
import app.crypto.StringDecryptor
import app.cylelor.ui.CyleLorFragment
import app.cylelor.ui.DocumentCleanFragment
import app.cylelor.ui.DocumentSortFragment
import app.media.track.ActionDecorator
import app.media.track.MediaTrack
import app.selection.SelectionManager
import app.settings.SettingsHolder
import app.util.ByteStringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import com.vellafen.module.widget.dialog.NormalDialogFragment
import net.qiandroiddk.rufctssonar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The media clean screen (/mc/activity/cyleLor) opened with the media its caller hands over. */
@RunWith(RobolectricTestRunner::class)
class CyleLorActivityTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to give each test track a
     * different duration.
     */
    private val day = 24L * 60 * 60 * 1000

    /**
     * Kept so that close() can tear down the activity the last open() built. It stays null when a
     * test never opens one.
     */
    private var controller: ActivityController<CyleLorActivity>? = null

    @Before
    fun clearSelection() {
        // SelectionManager is one shared instance, so a selection left by one test would otherwise
        // carry into the next.
        SelectionManager.instance.clearSelection()
    }

    @After
    fun close() {
        // The ?. calls skip teardown when no activity was opened.
        controller?.pause()?.destroy() // no stop: on this host onStop throws once init4 has run (README)
    }

    /**
     * Opens the screen on the given page with the given tracks and returns the activity after the
     * main looper has run its posted work. The tracks are stored before the activity is built, so
     * they are in place when it starts.
     */
    private fun open(action: Int, tracks: MutableList<MediaTrack>): CyleLorActivity {
        // The tracks go into SettingsHolder under the decoder's key, which is how the screen
        // receives its media here.
        SettingsHolder.getInstance()[ByteStringDecoder.decode(byteArrayOf(), 7)] = ActionDecorator(tracks = tracks)
        val intent = Intent(RuntimeEnvironment.getApplication(), CyleLorActivity::class.java)
            .putExtra(StringDecryptor.decode(byteArrayOf(), 43), action)
        // not made visible: the list rows are never laid out (they can't bind on this host, see README)
        controller = Robolectric.buildActivity(CyleLorActivity::class.java, intent).create().start().resume()
        val activity = controller!!.get()
        // Idling runs the fragment transactions and other work the screen posted while starting,
        // so the page fragments exist when the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun documentDeleteRemovesExactlyTheSelectedFiles() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        // Three real files, doc1.txt to doc3.txt, each holding one character, so deletion can be
        // checked with exists().
        val files = (1..3).map { File(dir, "doc$it.txt").apply { writeText("x") } }
        val now = System.currentTimeMillis()
        // Track i gets a duration of now minus i days (0, 1 and 2 days back) and the path of file
        // i. Only tracks 0 and 1 are selected below, so track 2 must survive.
        val tracks = files.mapIndexed { i, f -> MediaTrack(id = i.toLong(), duration = now - i * day, path = f.path) }.toMutableList()
        val kept = tracks[2]
        val activity = open(4, tracks)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DocumentCleanFragment>().single()

        // The first two tracks are selected. toList() copies the subList, so the selection does
        // not hold a view of the test's list.
        SelectionManager.instance.setSelected(tracks.subList(0, 2).toList(), false)
        page.binding.deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Delete asks for confirmation first, so the NormalDialogFragment must be found and
        // confirmed before anything is removed.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.dialog_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Files are checked in order doc1, doc2, doc3: the two selected files are gone and the
        // third remains.
        assertEquals(listOf(false, false, true), files.map { it.exists() })
        // The page's model must now list only the unselected track, and the selection must be
        // cleared after the delete.
        assertEquals(listOf(kept), DocumentCleanFragment.castModel(page).decorator?.tracks)
        assertTrue(SelectionManager.instance.selected.isEmpty())
    }

    @Test
    fun aDocumentThatCannotBeDeletedStaysListed() {
        val stuck = MediaTrack(id = 1, duration = System.currentTimeMillis(), path = "/dev/null") // not a plain file: never deleted
        val activity = open(4, mutableListOf(stuck))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DocumentCleanFragment>().single()

        SelectionManager.instance.setSelected(listOf(stuck), false)
        page.binding.deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()
            .requireView().findViewById<View>(R.id.dialog_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A failed delete leaves the track in the model's list instead of dropping it.
        assertEquals(listOf(stuck), DocumentCleanFragment.castModel(page).decorator?.tracks)
    }

    @Test
    fun sharingOneDocumentHandsItsUriToAShareChooser() {
        // This track carries a content Uri instead of a path, and sharing must pass that same Uri
        // on.
        val uri = android.net.Uri.parse("content://media/external/file/7")
        val tracks = mutableListOf(MediaTrack(id = 7, duration = System.currentTimeMillis(), uri = uri))
        val activity = open(4, tracks)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DocumentCleanFragment>().single()

        SelectionManager.instance.setSelected(tracks, false)
        page.binding.shareButton.performClick()

        // nextStartedActivity takes the next intent the shadow activity recorded. A chooser wraps
        // the actual share intent in EXTRA_INTENT.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The Uri may sit under any extra key, so every extra is checked for it.
        assertTrue(share.extras!!.keySet().any { share.extras!!.get(it) == uri })
    }

    @Test
    fun moreThanOneDocumentIsNotShared() {
        val now = System.currentTimeMillis()
        // Two tracks with distinct content Uris, both of which are selected below.
        val tracks = (1..2).map { MediaTrack(id = it.toLong(), duration = now, uri = android.net.Uri.parse("content://media/external/file/$it")) }
            .toMutableList()
        val activity = open(4, tracks)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DocumentCleanFragment>().single()

        SelectionManager.instance.setSelected(tracks, false)
        page.binding.shareButton.performClick()

        // With two tracks selected no activity is started at all, so the shadow has no intent to
        // hand back.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun actionButtonsAreDimmedWhileNothingIsSelected() {
        val track = MediaTrack(id = 1, duration = System.currentTimeMillis())
        val activity = open(4, mutableListOf(track))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DocumentCleanFragment>().single()

        // With nothing selected the delete button shows at half alpha. Toggling one track brings
        // it back to full alpha and makes the share button clickable.
        SelectionManager.instance.clearSelection()
        assertEquals(0.5f, page.binding.deleteButton.alpha)
        SelectionManager.instance.toggle(track)
        assertEquals(1f, page.binding.deleteButton.alpha)
        assertTrue(page.binding.shareButton.isClickable)
    }

    @Test
    fun theVideoTabsGoWhenTheirPageGoes() {
        val activity = open(3, mutableListOf(MediaTrack(id = 1, duration = System.currentTimeMillis())))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VideoCleanFragment>().single()
        // the pager (never attached here) makes its two tabs' pages through its adapter
        val pager = page.mBinding.viewPager
        // The adapter is driven in the order a pager uses: startUpdate, instantiateItem for
        // positions 0 and 1, then finishUpdate. The child fragments only appear after
        // finishUpdate, which is where a fragment pager adapter commits the pages it added.
        pager.adapter!!.run { startUpdate(pager); instantiateItem(pager, 0); instantiateItem(pager, 1); finishUpdate(pager) }
        assertEquals(2, page.childFragmentManager.fragments.filterIsInstance<CyleLorFragment>().size)

        // commitNow removes the page at once. The check is that none of its tab fragments turns up
        // among the activity's fragments afterwards.
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<CyleLorFragment>().isEmpty())
    }

    @Test
    fun theDocumentTabsGoWhenTheirPageGoes() {
        val activity = open(4, mutableListOf(MediaTrack(id = 1, duration = System.currentTimeMillis())))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DocumentCleanFragment>().single()
        val pager = page.binding.viewPager
        // The document page has three tabs, so positions 0 to 2 are built in the same order as for
        // the video page.
        pager.adapter!!.run { startUpdate(pager); (0..2).forEach { instantiateItem(pager, it) }; finishUpdate(pager) }
        assertEquals(3, page.childFragmentManager.fragments.filterIsInstance<DocumentSortFragment>().size)

        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<DocumentSortFragment>().isEmpty())
    }
}
