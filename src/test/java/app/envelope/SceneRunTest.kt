/*
 * Runs a NetworkSpeedScenes scene end to end. It is registered and launched to get the
 * EnvelopeActivity intent, and that activity is then built and polled. The test waits as the speed
 * page appears, its three steps reach status 3, and it finishes after its ad. A second test checks
 * that the scene's file-access request reports the grant when its host resumes after the op mode
 * changes.
 */
package app.envelope

import android.app.AppOpsManager
import android.app.Application
import android.os.Looper
import ad.loader.banner.AdManager
import org.robolectric.RuntimeEnvironment
import app.ad.impl.AdManagerImpl
import app.camera.scene.model.NetworkSpeedScenes
import app.scenes.lib.ui.page.speed.SpeedSceneFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** A registered scene opens its runner page, shows its own page, runs its steps, then its ad, and the page closes. */
@RunWith(RobolectricTestRunner::class)
class SceneRunTest {

    @Before
    fun ads() {
        // The real ad manager is installed before each test, because the scene's page shows an ad
        // before closing.
        AdManager.instance.delegate = AdManagerImpl()
    }

    /**
     * Polls up to 200 times, each time advancing the main looper by 500 ms of fake time and
     * sleeping 10 ms of real time for background threads. It returns quietly on timeout, so the
     * assertion after each call reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
    }

    @Test
    fun theSceneRunsItsStepsAndItsPageClosesAfterTheAd() {
        val app = RuntimeEnvironment.getApplication()
        val scene = NetworkSpeedScenes()
        ScenesManager.getInstance().addScene(scene)

        // launch() returns true and starts EnvelopeActivity from the application context, so the
        // intent is read from the application's shadow.
        assertTrue(scene.launch(app))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EnvelopeActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(EnvelopeActivity::class.java, intent).setup().get()
        val model = EnvelopeActivity.getViewModel(page)
        assertSame(scene, model.sceneItem)
        idleUntil { page.supportFragmentManager.fragments.any { it is SpeedSceneFragment } }
        assertTrue(page.supportFragmentManager.fragments.any { it is SpeedSceneFragment })

        val steps = model.taskProgress.value!!.items!!
        idleUntil { steps.all { it.status == 3 } }
        assertEquals(listOf(3, 3, 3), steps.map { it.status })

        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    @Test
    fun aSceneHearsTheFileAccessGrantWhenTheUserComesBackFromSettings() {
        ShadowEnvironment.addExternalDir("sdcard")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val appOps = shadowOf(host.get().getSystemService(AppOpsManager::class.java))
        val op = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE
        // MODE_IGNORED makes file access look denied, so the request must wait instead of
        // answering at once.
        appOps.setMode(op, host.get().applicationInfo.uid, host.get().packageName, AppOpsManager.MODE_IGNORED)
        var granted: Boolean? = null

        NetworkSpeedScenes().requestPermission(host.get()) { granted = it }
        assertNull(granted)

        // the user grants it on the settings page, then comes back
        appOps.setMode(op, host.get().applicationInfo.uid, host.get().packageName, AppOpsManager.MODE_ALLOWED)
        // Pausing and resuming the host stands for returning from settings, after which the
        // request must report true.
        host.pause().resume()
        assertEquals(true, granted)
    }
}
