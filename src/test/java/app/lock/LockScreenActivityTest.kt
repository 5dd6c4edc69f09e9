package app.lock

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.lock.screen.core.intent.LaunchIntents
import app.lock.screen.core.state.LockScreenState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The lock screen starts, runs its task chain without a config (falls back to the default item) and shows a page. */
@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {

    @Test
    fun startsAndShowsItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LockScreenActivity::class.java)
            .putExtra(LaunchIntents.EXTRA_SOURCE, "screen_off")
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()

        assertFalse(activity.isFinishing)
        assertTrue(LockScreenState.get().isShowing())
        assertNotNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
        controller.pause().destroy() // no stop: on this host onStop throws once init4 has run (README)
        assertFalse(LockScreenState.get().isShowing())
    }
}
